/*
 * Resumes QuizRepository.loadQuestions through this frame and records in data the value each
 * suspension completes with.
 */
package app.quiz.game;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame kept while loadQuestions is suspended; savedRepository keeps a repository reference across it.
 */
public final class StageContinuation extends ContinuationImpl {
    public int label;
    public QuizRepository savedRepository;
    public Object data;
    public final QuizRepository repository;

    public StageContinuation(QuizRepository quizRepository, Continuation continuation) {
        super(continuation);
        this.repository = quizRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Flagging label with the sign bit is the Kotlin coroutine signal that loadQuestions is
        // resumed with this frame, not called afresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadQuestions(null, this);
    }
}
