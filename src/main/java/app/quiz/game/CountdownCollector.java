package app.quiz.game;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Turns each elapsed count into the remaining count for the view model.
 */
public final class CountdownCollector implements FlowCollector {
    public final QuizViewModel viewModel;
    public final int start;

    public CountdownCollector(QuizViewModel quizViewModel, int start) {
        this.viewModel = quizViewModel;
        this.start = start;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int elapsed = ((Number) obj).intValue();
        QuizViewModel quizViewModel = this.viewModel;
        MutableLiveData timeLimit = quizViewModel.mutableTimeLimit;
        // For example, start 10 and elapsed 3 publishes 7. Only an exact 0 marks the question
        // skipped; negative values do not.
        int remaining = this.start - elapsed;
        timeLimit.postValue(new Integer(remaining));
        if (remaining == 0) {
            quizViewModel.mutableSkipped.postValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
