package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The live-stream part of the backend stand-in (the node's live-stream, targeting and signed-asset
 * routes): the demo streams of data/live-streams.json, and in memory the questions asked, the
 * upvotes, the poll answers and who is watching.
 */
final class LiveStreams {
    private final Map<String, ObjectNode> streams = new LinkedHashMap<>();
    private final Map<String, ObjectNode> polls = new HashMap<>();
    private final Map<String, List<ObjectNode>> questions = new HashMap<>();
    /** stream id -> pid -> upvoted question ids */
    private final Map<String, Map<String, Set<String>>> upvotes = new HashMap<>();
    /** poll execution id -> pid -> answer ids */
    private final Map<String, Map<String, List<String>>> pollAnswers = new HashMap<>();
    private final Map<String, Set<String>> viewers = new HashMap<>();
    private final Map<String, Integer> claps = new HashMap<>();
    private final Function<String, JsonNode> participant;
    private int ids = 0;

    LiveStreams(JsonNode data, Function<String, JsonNode> participant) {
        this.participant = participant;
        for (JsonNode s : data.path("streams")) streams.put(s.path("id").asText(), (ObjectNode) s);
        data.path("polls").fields().forEachRemaining(e -> polls.put(e.getKey(), (ObjectNode) e.getValue()));
    }

    /** r: the path after the eid, r.get(0) is "live-stream", "targeting" or "signed-assets". */
    Object handle(String method, List<String> r, ObjectNode body, String pid, String node) {
        String a = r.get(0);
        if (a.equals("targeting")) {
            need(r.size() == 3 && r.get(1).equals("is-targeted") && method.equals("POST"), 404, "Not found");
            boolean targeted = (body.path("targets").isEmpty() || has(body.path("targets"), pid)) && !has(body.path("exceptions"), pid);
            return Backend.M.createObjectNode().put("isTargeted", targeted);
        }
        if (a.equals("signed-assets")) {
            need(r.size() == 2, 404, "Asset not found");
            return Backend.M.createObjectNode().put("id", r.get(1)).put("url", node + "/assets/" + r.get(1) + "?signature=stub");
        }
        need(r.size() >= 2 && streams.containsKey(r.get(1)), 404, "Live stream not found");
        String id = r.get(1), sub = String.join("/", r.subList(2, r.size()));
        List<ObjectNode> asked = questions.computeIfAbsent(id, k -> new ArrayList<>());
        switch (method + " " + sub) {
            case "GET ":
                return streams.get(id);
            case "GET initial-state": {
                ObjectNode out = Backend.M.createObjectNode();
                ArrayNode newest = out.putArray("questions");
                for (int i = asked.size() - 1; i >= 0; i--) newest.add(asked.get(i));
                List<ObjectNode> sorted = new ArrayList<>(asked);
                sorted.sort((x, y) -> Integer.compare(y.path("upvotes").asInt(), x.path("upvotes").asInt()));
                out.putArray("questions_sorted_by_upvotes").addAll(sorted);
                ArrayNode mine = out.putArray("upvoted_questions_ids");
                upvotes.getOrDefault(id, Map.of()).getOrDefault(pid, Set.of()).forEach(mine::add);
                out.set("viewers", viewers(id));
                ObjectNode poll = polls.get(id);
                if (poll != null) {
                    ObjectNode p = out.putObject("poll");
                    p.set("poll_execution", poll);
                    ArrayNode answered = p.putArray("user_answers");
                    pollAnswers.getOrDefault(poll.path("id").asText(), Map.of()).getOrDefault(pid, List.of()).forEach(answered::add);
                }
                return out;
            }
            case "POST questions": {
                String text = body.path("question").asText("").trim();
                need(!text.isEmpty(), 400, "QUESTION_EMPTY");
                boolean anonymous = body.path("anonymous").asBoolean(false);
                JsonNode who = participant.apply(pid);
                ObjectNode q = Backend.M.createObjectNode().put("id", "q-" + (++ids)).put("question", text).put("upvotes", 0)
                        .put("status", "approved").put("approved_time", System.currentTimeMillis() / 1000);
                if (anonymous) q.putNull("pid").putNull("participant");
                else q.put("pid", pid).put("participant", (who.path("fname").asText() + " " + who.path("lname").asText()).trim());
                asked.add(q);
                return q;
            }
            case "POST questions/vote": {
                Set<String> mine = upvotes.computeIfAbsent(id, k -> new HashMap<>()).computeIfAbsent(pid, k -> new LinkedHashSet<>());
                for (JsonNode v : body.path("upvotes")) {
                    ObjectNode q = question(asked, v.asText());
                    if (mine.add(v.asText())) q.put("upvotes", q.path("upvotes").asInt() + 1);
                }
                for (JsonNode v : body.path("downvotes")) {
                    ObjectNode q = question(asked, v.asText());
                    if (mine.remove(v.asText())) q.put("upvotes", q.path("upvotes").asInt() - 1);
                }
                ObjectNode out = Backend.M.createObjectNode();
                mine.forEach(out.putArray("upvotedQuestionsIds")::add);
                return out;
            }
            case "POST start-watching":
                viewers.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(pid);
                return Backend.M.createObjectNode().set("viewers", viewers(id));
            case "POST stop-watching":
                viewers.computeIfAbsent(id, k -> new LinkedHashSet<>()).remove(pid);
                return Backend.M.createObjectNode().put("ok", true);
            default:
                if (method.equals("POST") && r.size() == 4 && r.get(2).equals("poll")) return answerPoll(id, r.get(3), body, pid);
                throw new Backend.Fail(404, 404, sub + " not found");
        }
    }

    /** A stream's claps (GET log/live-stream/{id}/reactions); a "claps" query value is added first. */
    ObjectNode reactions(String streamId, String claps) {
        int total = this.claps.merge(streamId, claps == null ? 0 : Integer.parseInt(claps), Integer::sum);
        return Backend.M.createObjectNode().put("claps", total);
    }

    /** One vote per person: a second answer, or more answers than the limit, is refused. */
    private ObjectNode answerPoll(String streamId, String pollId, ObjectNode body, String pid) {
        ObjectNode poll = polls.get(streamId);
        need(poll != null && poll.path("id").asText().equals(pollId), 404, "Poll not found");
        Map<String, List<String>> byPid = pollAnswers.computeIfAbsent(pollId, k -> new HashMap<>());
        List<String> chosen = new ArrayList<>();
        body.path("answers").forEach(v -> chosen.add(v.asText()));
        need(!chosen.isEmpty(), 400, "ANSWER_EMPTY");
        need(!byPid.containsKey(pid) && chosen.size() <= poll.path("answer_limit").asInt(1), 400, "ANSWER_LIMIT_EXCEEDED");
        for (String c : chosen) {
            JsonNode answer = null;
            for (JsonNode n : poll.path("answers")) if (n.path("id").asText().equals(c)) answer = n;
            need(answer != null, 400, "ANSWER_UNKNOWN");
        }
        for (JsonNode n : poll.path("answers")) if (chosen.contains(n.path("id").asText())) ((ObjectNode) n).put("votes", n.path("votes").asInt() + 1);
        byPid.put(pid, chosen);
        return poll;
    }

    private static ObjectNode question(List<ObjectNode> asked, String questionId) {
        ObjectNode q = null;
        for (ObjectNode n : asked) if (n.path("id").asText().equals(questionId)) q = n;
        need(q != null, 404, "Question not found");
        return q;
    }

    private ObjectNode viewers(String id) {
        Set<String> watching = viewers.getOrDefault(id, Set.of());
        ObjectNode v = Backend.M.createObjectNode().put("length", watching.size()).put("count", watching.size());
        ArrayNode list = v.putArray("participants");
        watching.forEach(p -> list.addObject().put("pid", p));
        return v;
    }

    private static boolean has(JsonNode arr, String v) {
        for (JsonNode n : arr) if (n.asText().equals(v)) return true;
        return false;
    }

    private static void need(boolean ok, int status, String text) {
        if (!ok) throw new Backend.Fail(status, status, text);
    }
}
