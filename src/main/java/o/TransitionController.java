/*
 * Setter-based contract for pushing live stream state such as time, slide, poll, questions,
 * interaction, stream and timer into an implementation, plus static helpers that each call exactly
 * one setter with zeroed, false or null arguments to clear that piece of state.
 */
package o;

import com.prirero.android.domain.model.livestream.LiveStream;
import com.prirero.android.ui.livestream.model.Interaction;
import com.prirero.android.ui.livestream.model.Poll;
import com.prirero.android.ui.livestream.model.Question;
import com.prirero.android.ui.livestream.model.Slide;

import java.util.List;

public interface TransitionController {

    void setEnabled(boolean enabled);

    LiveStream.State getState();

    Boolean isActive();

    void setTime(long time);

    void setSlide(Slide slide);

    void setPoll(Poll poll, boolean isCarousel);

    void setOptions(List<String> options);

    void updateQuestion(Question question, boolean isLastQuestion);

    void setQuestions(List<Question> questions, List<Question> upvotedQuestions);

    void setInteraction(boolean updateInteractionIfCurrentWasDeleted, long timestamp, Interaction interaction);

    void setStream(LiveStream stream);

    void setTimer(long timeInSeconds, boolean isFilteredTimer);

    static void clearState(TransitionController presenter) {
        presenter.setTime(0);
    }

    /**
     * Zeroes only the timer and passes the caller's flag through unchanged.
     */
    static void clearState(TransitionController presenter, boolean timerOnly) {
        presenter.setTimer(0, timerOnly);
    }

    /**
     * Each set mask bit replaces one argument before forwarding: bit 1 forces the flag to false,
     * bit 2 the timestamp to 0, and bit 4 the interaction to null; mask 6 keeps the flag but sends
     * 0 and null.
     */
    static void update(TransitionController presenter, boolean updateInteractionIfCurrentWasDeleted, long timestamp, Interaction interaction, int mask) {
        if ((mask & 1) != 0) updateInteractionIfCurrentWasDeleted = false;
        if ((mask & 2) != 0) timestamp = 0;
        if ((mask & 4) != 0) interaction = null;
        presenter.setInteraction(updateInteractionIfCurrentWasDeleted, timestamp, interaction);
    }

    static void clearQuestions(TransitionController presenter) {
        presenter.updateQuestion(null, false);
    }

    static void clearPoll(TransitionController presenter) {
        presenter.setPoll(null, false);
    }
}
