/*
 * Gathers the views of the language screen so callers can reach them as typed fields: a Done
 * button, a back button, a native ad frame and the RecyclerView of languages, all under a
 * ConstraintLayout root. inflate builds the layout without a parent and resolves each view by id
 * through BindingViews.require.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerix.lteonlyapp.R;

/**
 * Language screen (layout activity_language).
 */
public final class LanguageBinding {
    public final ConstraintLayout root;
    /** "Done": stores the chosen language. */
    public final TextView doneBtn;
    public final ImageButton backBtn;
    /** Native ad slot. */
    public final FrameLayout adContainer;
    public final RecyclerView languageRecycler;

    public LanguageBinding(ConstraintLayout root, TextView doneBtn, ImageButton backBtn, FrameLayout adContainer,
            RecyclerView languageRecycler) {
        this.root = root;
        this.doneBtn = doneBtn;
        this.backBtn = backBtn;
        this.adContainer = adContainer;
        this.languageRecycler = languageRecycler;
    }

    public static LanguageBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_language, null, false);
        // These three lookups keep no result. They put the ad card, the title and the actions
        // layout through the same require check as the views kept below.
        BindingViews.require(view, R.id.nativeAdCard);
        BindingViews.require(view, R.id.languageTitle);
        BindingViews.require(view, R.id.actionsLayout);
        // Arguments follow the constructor order, and the layout ids differ from the field names:
        // doneButton becomes doneBtn, backButton becomes backBtn, nativeAdFrame becomes
        // adContainer, and languageList becomes languageRecycler.
        return new LanguageBinding((ConstraintLayout) view,
                BindingViews.require(view, R.id.doneButton),
                BindingViews.require(view, R.id.backButton),
                BindingViews.require(view, R.id.nativeAdFrame),
                BindingViews.require(view, R.id.languageList));
    }
}
