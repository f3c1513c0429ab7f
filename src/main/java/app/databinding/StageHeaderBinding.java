/*
 * Binds the stage toolbar: setTitle and setScore store a value, or bit 1 or 2 into dirtyFlags,
 * notify the property and ask for a rebind, and executeBindings writes the title, subtitle
 * visibility, score text and visibility, plus the icon click listener on a full rebind. The
 * constructor maps six view slots, clears their tags and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.divider.MaterialDivider;

import binding.BindingMapper;
import app.quiz.stage.ViewClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class StageHeaderBinding extends ToolbarBinding {
   public static final SparseIntArray sViewIds;
   /**
    * Starts at -1 so every bit is set and the first pass binds everything. Bit 1 is the title, 2
    * the score and 4 a full rebind. Bits 8 to 64 are only added inside executeBindings.
    */
   public long dirtyFlags = -1L;

   public final TextView scoreText;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIds = ids;
      // Pairs one view resource id with slot 5, the divider slot read in the constructor.
      ids.put(2131296441, 5);
   }

   public StageHeaderBinding(View root) {
      this(root, BindingMapper.mapBindings(root, 6, null, sViewIds));
   }

   private StageHeaderBinding(View root, Object[] bindings) {
      // Slot 0 is the Toolbar, slot 1 an ImageView and slots 2 and 3 TextViews, handed to
      // ToolbarBinding in that constructor order; slot 4 becomes scoreText.
      super(null, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (Toolbar) bindings[0]);
      MaterialDivider divider = (MaterialDivider) bindings[5];
      this.iconView.setTag(null);
      this.scoreText = (TextView) bindings[4];
      this.scoreText.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.toolbar.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String title = this.title;
      Integer score = this.score;
      int scoreVisibility = View.VISIBLE;
      // Mask 5 is the title bit plus the full-rebind bit 4, so the title block runs after setTitle
      // or invalidateAll.
      long titleFlags = flags & 5L;
      int subtitleVisibility;
      if (titleFlags != 0L) {
         // The subtitle is only shown for stage titles.
         boolean isStage;
         if (title != null) {
            // With a null title, or one lacking the fixed text, the subtitle becomes GONE.
            isStage = title.contains("المرحلة ");
         } else {
            isStage = false;
         }

         if (titleFlags != 0L) {
            flags |= isStage ? 16L : 8L;
         }

         if (!isStage) {
            subtitleVisibility = View.GONE;
         } else {
            subtitleVisibility = View.VISIBLE;
         }
      } else {
         subtitleVisibility = 0;
      }

      long scoreFlags = flags & 6L;
      String scoreLabel;
      if (scoreFlags != 0L) {
         // Example: setScore(12) shows "12" as VISIBLE; setScore(null) writes "0" but hides the
         // text with GONE.
         int scoreValue = score == null ? 0 : score.intValue();
         boolean hasScore = score != null;

         if (scoreFlags != 0L) {
            flags |= hasScore ? 64L : 32L;
         }

         scoreLabel = String.valueOf(scoreValue);
         if (!hasScore) {
            scoreVisibility = View.GONE;
         }
      } else {
         scoreLabel = null;
      }

      // The icon listener is only attached on a full rebind, so the setters never replace it.
      if ((flags & 4L) != 0L) {
         View icon = this.iconView;
         Intrinsics.checkNotNullParameter(icon, "<this>");
         icon.setOnClickListener(new ViewClickListener(icon, 2));
      }

      if ((flags & 6L) != 0L) {
         TextViewBindingAdapter.setText(this.scoreText, scoreLabel);
         this.scoreText.setVisibility(scoreVisibility);
      }

      if ((flags & 5L) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
         this.subtitleText.setVisibility(subtitleVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 4 alone passes masks 5 and 6, so a full rebind also rewrites title and score from
         // the current fields.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void setScore(Integer score) {
      // The field is stored before the dirty bit is set, so the pass that follows reads the new
      // value.
      this.score = score;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(6);
      this.requestRebind();
   }

   @Override
   public final void setTitle(String title) {
      this.title = title;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(5);
      this.requestRebind();
   }
}
