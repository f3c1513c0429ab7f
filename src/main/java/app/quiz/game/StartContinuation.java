/*
 * Holds the suspended state of QuizRepository.fetchStageQuestions, with its stopping point in
 * label and the resumption value in data.
 */
package app.quiz.game;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public int label;
    public Object data;
    public final QuizRepository repository;

    public StartContinuation(QuizRepository quizRepository, Continuation continuation) {
        super(continuation);
        this.repository = quizRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit on label signals a resumption to fetchStageQuestions.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchStageQuestions(null, this);
    }
}
