package app.databinding;

import android.view.View;
import android.widget.Button;

import binding.BindingMapper;
import app.quiz.share.NavBarBinding;

/**
 * Abstract holder for five buttons and an included toolbar binding. navBar stays mutable. 3 is
 * passed to the base class.
 */
public abstract class MenuLayoutBinding extends BindingMapper {

    public NavBarBinding navBar;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;
    public final ToolbarBinding toolbar;

    public MenuLayoutBinding(Object component, View root, Button firstButton,
                             Button secondButton, Button thirdButton, Button fourthButton,
                             Button fifthButton, ToolbarBinding toolbar){
        super(component, root, 3);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.toolbar = toolbar;
    }
}
