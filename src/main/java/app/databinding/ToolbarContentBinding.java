package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingMapper;

/**
 * Abstract holder for a screen with an included toolbar binding, a help text and a separator. All
 * three are fixed after construction.
 */
public abstract class ToolbarContentBinding extends BindingMapper {

    public final View separator;
    public final ToolbarBinding toolbar;
    public final TextView howTextHelp;

    public ToolbarContentBinding(Object _bindingComponent, View _root,ToolbarBinding toolbar,
                                 TextView howTextHelp, View separator) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.howTextHelp = howTextHelp;
        this.separator = separator;
    }
}
