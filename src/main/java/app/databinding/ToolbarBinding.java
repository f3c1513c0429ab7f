package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import binding.BindingMapper;

/**
 * Base for the toolbar include. It holds the icon, title, subtitle and toolbar views; the
 * enclosing binding supplies score and title through the abstract setters.
 */
public abstract class ToolbarBinding extends BindingMapper {
        public Integer score;
        public String title;
        public final ImageView iconView;
        public final TextView titleText;
        public final TextView subtitleText;
        public final Toolbar toolbar;

        public ToolbarBinding(Object bindingComponent, View root
                , ImageView iconView
                , TextView titleText
                , TextView subtitleText
                , Toolbar toolbar
            ) {
            super(bindingComponent, root, 0);
            this.iconView = iconView;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.toolbar = toolbar;
        }

        public abstract void setTitle(String title);

        public abstract void setScore(Integer score);
    }
