/*
 * Holds the suspended state of QuizRepository.saveResult. stage and result keep values it still
 * needs, label tracks where it stopped, and data receives the value it resumes with.
 */
package app.quiz.game;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dev.ayoub.quizgame.data.local.model.GameResult;

public final class SaveResultContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public Object stage;
    public GameResult result;
    public final QuizRepository repository;

    public SaveResultContinuation(QuizRepository quizRepository, Continuation continuation) {
        super(continuation);
        this.repository = quizRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The marked label tells saveResult to reuse this frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveResult(null, this);
    }
}
