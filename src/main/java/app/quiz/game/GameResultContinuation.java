/*
 * Holds the suspended state of QuizRepository.calculateResult. label tracks where it stopped,
 * result keeps the GameResult being built, and data receives the value it resumes with.
 */
package app.quiz.game;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dev.ayoub.quizgame.data.local.model.GameResult;

public final class GameResultContinuation extends ContinuationImpl {
    public int label;
    public GameResult result;
    public Object data;
    public final QuizRepository repository;

    public GameResultContinuation(QuizRepository quizRepository, Continuation continuation) {
        super(continuation);
        this.repository = quizRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // By the Kotlin coroutine convention, setting the sign bit tells the suspend method to
        // resume with this frame instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.calculateResult(0, this);
    }
}
