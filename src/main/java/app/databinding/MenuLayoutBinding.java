/*
 * Abstract base for a menu screen with share, other-app, Instagram, Facebook and rate buttons and
 * an included toolbar, all final and set once here; only navBar, the TaskViewModel, can be changed
 * after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import binding.BindingMapper;
import app.quiz.share.TaskViewModel;

public abstract class MenuLayoutBinding extends BindingMapper {

    public TaskViewModel navBar;
    public final Button shareButton;
    public final Button otherAppButton;
    public final Button instagramButton;
    public final Button facebookButton;
    public final Button rateButton;
    public final ToolbarBinding toolbar;

    public MenuLayoutBinding(Object component, View root, Button shareButton,
                             Button otherAppButton, Button instagramButton, Button facebookButton,
                             Button rateButton, ToolbarBinding toolbar){
        super(component, root, 3);
        this.shareButton = shareButton;
        this.otherAppButton = otherAppButton;
        this.instagramButton = instagramButton;
        this.facebookButton = facebookButton;
        this.rateButton = rateButton;
        this.toolbar = toolbar;
    }
}
