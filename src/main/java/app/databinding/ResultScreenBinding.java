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
 * Abstract holder for the result screen's views and its QuizViewModel. It contains no binding
 * logic, so a subclass must supply it.
 */
public abstract class ResultScreenBinding extends BindingMapper {
   public final TextView answerText;
   public final TextView bodyText;
   public final View bottomMarker;
   public final TextView captionText;
   public final View contentView;
   public final TextView countText;
   public final TextView detailText;
   public final View dividerBottom;
   public final View dividerTop;
   public final Group emptyGroup;
   public final View footerView;
   public final TextView footnoteText;
   public final Group groupA;
   public final Group groupB;
   public final Group groupC;
   public final View headerView;
   public final TextView helperText;
   public final TextView hintText;
   public final ImageView imageView;
   public final TextView labelText;
   public final View leftMarker;
   public final View overlayView;
   public final ProgressBar progressBar;
   public final View rightMarker;
   public final RecyclerView recyclerView;
   public final TextView scoreText;
   public final View spacerView;
   public final TextView statusText;
   public final TextView subtitleText;
   public final TextView timerText;
   public final TextView titleText;
   public final TextView valueText;
   /**
    * A plain field. Assigning it triggers nothing in this class.
    */
   public QuizViewModel viewModel;

   /**
    * Views are passed positionally, and many parameters share the type View or TextView. Passing
    * two in swapped order still compiles and silently binds the wrong views, so callers must
    * follow this exact parameter order, which differs from the field order above.
    */
   public ResultScreenBinding(Object bindingComponent, View root, View headerView, View footerView, View contentView, View overlayView, Group groupA, Group groupB, Group groupC, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, Group emptyGroup, TextView titleText, TextView subtitleText, TextView scoreText, TextView timerText, TextView bodyText, TextView answerText, TextView hintText, TextView statusText, TextView countText, TextView helperText, TextView labelText, TextView valueText, TextView detailText, TextView footnoteText, TextView captionText, View dividerTop, View dividerBottom, View spacerView, View leftMarker, View rightMarker, View bottomMarker) {
      super(bindingComponent, root, 8);
      this.headerView = headerView;
      this.footerView = footerView;
      this.contentView = contentView;
      this.overlayView = overlayView;
      this.groupA = groupA;
      this.groupB = groupB;
      this.groupC = groupC;
      this.imageView = imageView;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.emptyGroup = emptyGroup;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.scoreText = scoreText;
      this.timerText = timerText;
      this.bodyText = bodyText;
      this.answerText = answerText;
      this.hintText = hintText;
      this.statusText = statusText;
      this.countText = countText;
      this.helperText = helperText;
      this.labelText = labelText;
      this.valueText = valueText;
      this.detailText = detailText;
      this.footnoteText = footnoteText;
      this.captionText = captionText;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
      this.spacerView = spacerView;
      this.leftMarker = leftMarker;
      this.rightMarker = rightMarker;
      this.bottomMarker = bottomMarker;
   }
}
