/*
 * Collects a flow of elapsed counts. Each count becomes the remaining time posted to the view
 * model's mutableTimeLimit, and the question is marked skipped when the time reaches zero.
 */
package app.quiz.game;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CountdownCollector implements FlowCollector {
    public final QuizViewModel viewModel;
    public final int start;

    public CountdownCollector(QuizViewModel quizViewModel, int start) {
        this.viewModel = quizViewModel;
        this.start = start;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int elapsed = ((Number) value).intValue();
        QuizViewModel quizViewModel = this.viewModel;
        int remaining = this.start - elapsed;
        quizViewModel.mutableTimeLimit.postValue(remaining);
        // Only an exact 0 posts skipped. With start 10, emitting 10 posts 0 and skipped, while 11
        // would post -1 and nothing else.
        if (remaining == 0) {
            quizViewModel.mutableSkipped.postValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
