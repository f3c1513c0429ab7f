/*
 * Carries out one in-game action on a QuizViewModel as a Kotlin Function0, picking the branch from
 * the id fixed at construction. The help-tool branches first call decrementCounter, then update
 * the view model's help tools and either the user input or the current question, publishing each
 * through its MutableLiveData.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;

import app.quiz.game.QuizViewModel;
import dev.ayoub.quizgame.data.local.model.Questions;
import dev.ayoub.quizgame.data.local.model.UserHelpTools;
import dev.ayoub.quizgame.data.local.model.UserInput;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * Runs one quiz action chosen by id: 0 stops the timer and locks input, 1 spends the double-chance
 * tool, 2 uses audience help, and any other id applies fifty-fifty. viewModel must be set before
 * invoke() is called.
 */
public final class QuizActionTask implements Function0 {
   public QuizViewModel viewModel;
   public final int id;

   public QuizActionTask(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0: {
            QuizViewModel model = this.viewModel;
            // When timeJob is unset, the Kotlin helper below throws
            // UninitializedPropertyAccessException, so the throw null after it is never reached.
            Job job = model.timeJob;
            if (job == null) {
               Intrinsics.throwUninitializedPropertyAccessException("timeJob");
               throw null;
            }

            job.cancel(null);
            // postValue hands the value to the main thread, so observers see the lock later rather
            // than during this call.
            model.mutableInputLocked.postValue(Boolean.TRUE);
            return null;
         }
         case 1: {
            QuizViewModel model = this.viewModel;
            model.decrementCounter();
            MutableLiveData helpToolsData = model.mutableHelpTools;
            // The tools object is changed in place and then posted again so observers of
            // mutableHelpTools are notified; with no current value, null is posted.
            UserHelpTools tools = (UserHelpTools) model.helpTools.getValue();
            if (tools != null) {
               tools.setDoubleChance(false);
            } else {
               tools = null;
            }

            helpToolsData.postValue(tools);
            MutableLiveData userInputData = model.mutableUserInput;
            UserInput input = model.userInput;
            // The same userInput object is flagged and re-posted so observers receive it as a new
            // emission.
            input.setDoubleChance(true);
            userInputData.postValue(input);
            return null;
         }
         case 2:
            this.viewModel.useAudienceHelp();
            return null;
         default: {
            QuizViewModel model = this.viewModel;
            model.decrementCounter();
            MutableLiveData helpToolsData = model.mutableHelpTools;
            UserHelpTools tools = (UserHelpTools) model.helpTools.getValue();
            if (tools != null) {
               tools.setFiftyFifty(false);
            } else {
               tools = null;
            }

            helpToolsData.postValue(tools);
            MutableLiveData questionData = model.mutableCurrentQuestion;
            Questions question = (Questions) model.currentQuestion.getValue();
            model.repository.getClass();
            if (question != null) {
               // Blank out every wrong option except one random one.
               ArrayList options = CollectionsKt.arrayListOf(new String[]{question.getOptionA(), question.getOptionB(), question.getOptionC(), question.getOptionD()});
               // remove(Object) drops the first entry equal to the answer; if the answer matches
               // none of the four texts, all four stay in the list.
               options.remove(question.getAnswer());
               Collections.shuffle(CollectionsKt.toMutableList(options));
               options.remove(0);

               // Each text still in the list is compared with all four options and every matching
               // option is set to the empty string, so options sharing that text are blanked
               // together.
               for (String option : (ArrayList<String>) options) {
                  boolean isOptionA = Intrinsics.areEqual(option, question.getOptionA());
                  String optionD = "";
                  question.setOptionA(isOptionA ? "" : question.getOptionA());
                  question.setOptionB(Intrinsics.areEqual(option, question.getOptionB()) ? "" : question.getOptionB());
                  question.setOptionC(Intrinsics.areEqual(option, question.getOptionC()) ? "" : question.getOptionC());
                  if (!Intrinsics.areEqual(option, question.getOptionD())) {
                     optionD = question.getOptionD();
                  }

                  question.setOptionD(optionD);
               }
            } else {
               question = null;
            }

            // setValue, unlike the postValue calls above, updates synchronously and must be called
            // on the main thread; a null question is set as null.
            questionData.setValue(question);
            return null;
         }
      }
   }
}
