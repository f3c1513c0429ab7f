/*
 * Abstract binding that keeps an image view and its enclosing constraint layout as final fields,
 * set once here and passed with the component and root to the base mapper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingMapper;

public abstract class ImageLayoutBinding extends BindingMapper {

    public final ImageView icon;
    public final ConstraintLayout rootLayout;

    public ImageLayoutBinding(Object _bindingComponent, View _root, ImageView icon, ConstraintLayout rootLayout){
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.rootLayout = rootLayout;
    }

}
