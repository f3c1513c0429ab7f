package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import binding.BindingMapper;
import dev.ayoub.quizgame.data.local.model.Stage;
import app.webview.support.ItemClickListener;

/**
 * Base for a stage row. It holds the group, play button, score and id texts and stage background,
 * plus the stage and listener the implementation reads.
 */
public abstract class StageItemBinding extends BindingMapper {
        public Stage stage;
        public ItemClickListener viewModel;
        public final Group stageGroup;
        public final ImageButton playButton;
        public final TextView scoreText;
        public final TextView stageIdText;
        public final View stageBackground;

        public StageItemBinding(Object bindingComponent, View root
                , Group stageGroup
                , ImageButton playButton
                , TextView scoreText
                , TextView stageIdText
                , View stageBackground
            ) {
            super(bindingComponent, root, 0);
            this.stageGroup = stageGroup;
            this.playButton = playButton;
            this.scoreText = scoreText;
            this.stageIdText = stageIdText;
            this.stageBackground = stageBackground;
        }

        public abstract void setViewModel(ItemClickListener viewModel);
    }
