package app.quiz.stage;

import android.view.View;

import androidx.navigation.Navigation;

/**
 * A screen's back icon: kind 2 goes back up the navigation stack from the view's screen.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final View view;
    public final int kind;

    public ViewClickListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            Navigation.findNavController(view).navigateUp();
        }
    }
}
