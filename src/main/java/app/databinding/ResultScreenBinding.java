/*
 * Declares the game screen's binding: final references to option rows, help tool buttons, timer
 * groups, score texts and a list, plus a settable QuizViewModel. The constructor only stores the
 * views passed in, so a subclass decides what is bound and when.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingMapper;
import app.quiz.game.QuizViewModel;

/**
 * Abstract holder for the game screen's views and its QuizViewModel. It contains no binding
 * logic, so a subclass must supply it.
 */
public abstract class ResultScreenBinding extends BindingMapper {
   public final TextView helpDoubleChanceText;
   public final TextView helpAudienceText;
   public final View helpAudience;
   public final TextView gameTimeText;
   public final View optionBContainer;
   public final TextView optionADot;
   public final TextView helpFiftyFiftyText;
   public final View dividerBottom;
   public final View dividerTop;
   public final Group clockEndGroup;
   public final View optionCContainer;
   public final TextView questionNumberText;
   public final Group timeBarGroup;
   public final Group timeTextGroup;
   public final Group clockGroup;
   public final View optionAContainer;
   public final TextView optionBDot;
   public final TextView progressText;
   public final ImageView backIcon;
   public final TextView optionCDot;
   public final View helpDoubleChance;
   public final View optionDContainer;
   public final ProgressBar audienceOneBar;
   public final View helpFiftyFifty;
   public final RecyclerView recyclerView;
   public final TextView optionCText;
   public final View helpSkip;
   public final TextView scoreValueText;
   public final TextView optionAText;
   public final TextView optionBText;
   public final TextView optionDText;
   public final TextView helpSkipText;
   /**
    * Plain field: assigning it here neither marks anything dirty nor requests a rebind.
    */
   public QuizViewModel viewModel;

   /**
    * Views are taken positionally, and many parameters share the type TextView or View, so
    * swapping two of them in a subclass call still compiles but wires the wrong views; the
    * assignments below match by name, not by declaration order.
    */
   public ResultScreenBinding(Object bindingComponent, View root, View optionAContainer, View optionCContainer, View optionBContainer, View optionDContainer, Group timeBarGroup, Group timeTextGroup, Group clockGroup, ImageView backIcon, ProgressBar audienceOneBar, RecyclerView recyclerView, Group clockEndGroup, TextView optionDText, TextView optionAText, TextView optionCText, TextView optionBText, TextView helpAudienceText, TextView helpDoubleChanceText, TextView progressText, TextView scoreValueText, TextView optionADot, TextView optionBDot, TextView optionCDot, TextView helpSkipText, TextView helpFiftyFiftyText, TextView questionNumberText, TextView gameTimeText, View dividerTop, View dividerBottom, View helpSkip, View helpDoubleChance, View helpFiftyFifty, View helpAudience) {
      // The third argument is 8 here, while ViewModelBindingBase passes 3 and the dialog holders
      // pass 0.
      super(bindingComponent, root, 8);
      // Each argument is stored unchanged with no null check, so a null view only fails when a
      // subclass uses it.
      this.optionAContainer = optionAContainer;
      this.optionCContainer = optionCContainer;
      this.optionBContainer = optionBContainer;
      this.optionDContainer = optionDContainer;
      this.timeBarGroup = timeBarGroup;
      this.timeTextGroup = timeTextGroup;
      this.clockGroup = clockGroup;
      this.backIcon = backIcon;
      this.audienceOneBar = audienceOneBar;
      this.recyclerView = recyclerView;
      this.clockEndGroup = clockEndGroup;
      this.optionDText = optionDText;
      this.optionAText = optionAText;
      this.optionCText = optionCText;
      this.optionBText = optionBText;
      this.helpAudienceText = helpAudienceText;
      this.helpDoubleChanceText = helpDoubleChanceText;
      this.progressText = progressText;
      this.scoreValueText = scoreValueText;
      this.optionADot = optionADot;
      this.optionBDot = optionBDot;
      this.optionCDot = optionCDot;
      this.helpSkipText = helpSkipText;
      this.helpFiftyFiftyText = helpFiftyFiftyText;
      this.questionNumberText = questionNumberText;
      this.gameTimeText = gameTimeText;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
      this.helpSkip = helpSkip;
      this.helpDoubleChance = helpDoubleChance;
      this.helpFiftyFifty = helpFiftyFifty;
      this.helpAudience = helpAudience;
   }
}
