/*
 * Serves the live-stream routes from JSON objects that are loaded once in the constructor and then
 * changed in place, so a stream, poll or question returned by one call also shows later votes and
 * answers. handle picks the route by the first path segment, then by the method plus the rest of
 * the path, and its checks throw Backend.Fail with the status number passed twice. Changes to
 * questions, votes and polls update the shared maps first and then call the signal callback, with
 * the stream id built into the signal name. A poll takes answers only while it is the stream's
 * current poll, whether it came from the data file or executePoll moved it there from the queued
 * list. A vote must name a question already asked on that stream, or the call fails with 404.
 * Question ids come from one counter shared by all streams.
 */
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
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * The live-stream part of the backend stand-in (the node's live-stream, targeting and signed-asset
 * routes): the demo streams of data/live-streams.json, and in memory the questions asked, the
 * upvotes, the poll answers and who is watching. What changes goes out on the live socket as the
 * stream's signals: its questions, a poll executed, a poll's results and a word cloud's words.
 */
final class LiveStreams {
    private final Map<String, ObjectNode> streams = new LinkedHashMap<>();
    private final Map<String, ObjectNode> polls = new HashMap<>();
    /** stream id -> the polls a moderator may execute next (data "queued_polls") */
    private final Map<String, List<ObjectNode>> queued = new HashMap<>();
    private final Map<String, List<ObjectNode>> questions = new HashMap<>();
    /** stream id -> pid -> upvoted question ids */
    private final Map<String, Map<String, Set<String>>> upvotes = new HashMap<>();
    /** poll execution id -> pid -> answer ids */
    private final Map<String, Map<String, List<String>>> pollAnswers = new HashMap<>();
    private final Map<String, Set<String>> viewers = new HashMap<>();
    private final Map<String, Integer> claps = new HashMap<>();
    private final Function<String, JsonNode> participant;
    private final BiConsumer<String, Map<String, Object>> signal;
    private int ids = 0;

    LiveStreams(JsonNode data, Function<String, JsonNode> participant, BiConsumer<String, Map<String, Object>> signal) {
        this.participant = participant;
        this.signal = signal;
        for (JsonNode s : data.path("streams")) streams.put(s.path("id").asText(), (ObjectNode) s);
        data.path("polls").fields().forEachRemaining(e -> polls.put(e.getKey(), (ObjectNode) e.getValue()));
        data.path("queued_polls").fields().forEachRemaining(e -> {
            List<ObjectNode> list = new ArrayList<>();
            e.getValue().forEach(p -> list.add((ObjectNode) p));
            queued.put(e.getKey(), list);
        });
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
                signalQuestions(id, asked);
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
                signalQuestions(id, asked);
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
                if (method.equals("POST") && r.size() == 5 && r.get(2).equals("poll") && r.get(4).equals("execute")) return executePoll(id, r.get(3));
                throw new Backend.Fail(404, 404, sub + " not found");
        }
    }

    /** A stream's claps (GET log/live-stream/{id}/reactions); a "claps" query value is added first. */
    ObjectNode reactions(String streamId, String claps) {
        int total = this.claps.merge(streamId, claps == null ? 0 : Integer.parseInt(claps), Integer::sum);
        return Backend.M.createObjectNode().put("claps", total);
    }

    /**
     * A moderator runs one of the stream's queued polls: it becomes the stream's poll and its
     * execution goes out ({streamId}/poll/executed).
     */
    private ObjectNode executePoll(String streamId, String pollId) {
        ObjectNode poll = null;
        for (ObjectNode p : queued.getOrDefault(streamId, List.of())) if (p.path("id").asText().equals(pollId)) poll = p;
        need(poll != null, 404, "Poll not found");
        queued.get(streamId).remove(poll);
        polls.put(streamId, poll);
        signal.accept(streamId + "/poll/executed", Map.of("poll_execution", poll));
        return poll;
    }

    /**
     * One vote per person: a second answer, or more answers than the limit, is refused. A word
     * cloud takes words (up to the limit over all of a person's answers) and counts them. The
     * poll's results go out ({streamId}/poll/results/{pollId}, {streamId}/word-cloud/results/{pollId}).
     */
    private ObjectNode answerPoll(String streamId, String pollId, ObjectNode body, String pid) {
        ObjectNode poll = polls.get(streamId);
        need(poll != null && poll.path("id").asText().equals(pollId), 404, "Poll not found");
        Map<String, List<String>> byPid = pollAnswers.computeIfAbsent(pollId, k -> new HashMap<>());
        List<String> chosen = new ArrayList<>();
        body.path("answers").forEach(v -> chosen.add(v.asText().trim()));
        need(!chosen.isEmpty() && !chosen.contains(""), 400, "ANSWER_EMPTY");
        if (poll.path("type").asText().equals("WORD_CLOUD")) {
            List<String> mine = byPid.computeIfAbsent(pid, k -> new ArrayList<>());
            need(mine.size() + chosen.size() <= poll.path("answer_limit").asInt(1), 400, "ANSWER_LIMIT_EXCEEDED");
            ArrayNode words = poll.withArray("word_cloud_results");
            for (String c : chosen) {
                ObjectNode word = null;
                for (JsonNode n : words) if (n.path("text").asText().equalsIgnoreCase(c)) word = (ObjectNode) n;
                if (word == null) word = words.addObject().put("text", c).put("votes", 0);
                word.put("votes", word.path("votes").asInt() + 1);
            }
            mine.addAll(chosen);
            signal.accept(streamId + "/word-cloud/results/" + pollId, Map.of("poll_execution", poll));
            return poll;
        }
        need(!byPid.containsKey(pid) && chosen.size() <= poll.path("answer_limit").asInt(1), 400, "ANSWER_LIMIT_EXCEEDED");
        for (String c : chosen) {
            JsonNode answer = null;
            for (JsonNode n : poll.path("answers")) if (n.path("id").asText().equals(c)) answer = n;
            need(answer != null, 400, "ANSWER_UNKNOWN");
        }
        for (JsonNode n : poll.path("answers")) if (chosen.contains(n.path("id").asText())) ((ObjectNode) n).put("votes", n.path("votes").asInt() + 1);
        byPid.put(pid, chosen);
        signal.accept(streamId + "/poll/results/" + pollId, Map.of("poll_execution", poll));
        return poll;
    }

    /** The stream's questions go out (liveStream/{id}/questions): newest first and by upvotes. */
    private void signalQuestions(String streamId, List<ObjectNode> asked) {
        ArrayNode newest = Backend.M.createArrayNode();
        for (int i = asked.size() - 1; i >= 0; i--) newest.add(asked.get(i));
        List<ObjectNode> sorted = new ArrayList<>(asked);
        sorted.sort((x, y) -> Integer.compare(y.path("upvotes").asInt(), x.path("upvotes").asInt()));
        signal.accept("liveStream/" + streamId + "/questions", Map.of("questions", newest,
                "questionsSortedByUpvotes", Backend.M.createArrayNode().addAll(sorted)));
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
