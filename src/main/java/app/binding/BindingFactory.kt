/*
 * Builds screen view bindings on demand. Each instance is a no-argument function whose fixed kind
 * selects one of twelve numbered branches or a fallback, and whose owner is cast to the type that
 * branch expects. Branch 0 only returns an iterator over an array owner. Every other branch
 * inflates a layout through the owner's layoutInflater, looks up required child views by id in a
 * fixed order, and wraps the views it finds in a binding object. The first required view that is
 * absent ends the lookup with a NullPointerException naming that id's resource, so a caller gets
 * either a complete binding or an exception. Nothing is cached, and owner and kind never change
 * after construction, so each invoke works on a freshly inflated view tree.
 */
package app.binding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.dornerix.lteonlyapp.activities.FeatureActivity
import com.dornerix.lteonlyapp.activities.LanguageActivity
import com.dornerix.lteonlyapp.activities.NewDashBoardActivity
import com.dornerix.lteonlyapp.activities.OnBoardingActivity
import com.dornerix.lteonlyapp.activities.PermissionActivity
import com.dornerix.lteonlyapp.activities.ResultActivity
import com.dornerix.lteonlyapp.activities.SettingActivity
import com.dornerix.lteonlyapp.activities.UserUsageInfoActivity
import com.dornerix.lteonlyapp.activities.data_usage.DataUsageActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import lastpage.LastPageFragment as SecondaryCardHost
import databinding.CardItemBinding
import databinding.DashboardBinding
import databinding.DataUsageBinding
import databinding.FeatureBinding
import databinding.LanguageBinding
import databinding.NativeAdLayoutBinding
import databinding.OnBoardingBinding
import databinding.PermissionBinding
import databinding.ResultBinding
import databinding.SecondaryCardBinding
import databinding.SettingBinding
import databinding.UserUsageInfoBinding
import nativead.NativeAdViews
import pages.LeadingPageFragment as CardItemHost
import pages.OptionalPageFragment as NativeAdHost

/**
 * Deferred initializer shared by several screens: [kind] selects the branch and
 * [owner] is the object it works on (mostly the screen whose view binding is inflated).
 */
class BindingFactory(@JvmField val owner: Any, @JvmField val kind: Int) : () -> Any? {
    /**
     * Each call does all its work again: invoking the same instance twice inflates two independent
     * view trees and returns two distinct binding objects. The declared result is Any?, so the
     * caller has to cast it to the binding class that its chosen kind produces; a wrong cast there
     * fails outside this method.
     */
    override fun invoke(): Any? {
        // Values 0 through 11 have their own branches, and every other value, including negatives,
        // reaches the else branch. If kind and the owner's real class do not match, the first cast
        // of this.owner throws ClassCastException before anything is inflated.
        when (this.kind) {
            // Kind 0 inflates nothing. The owner must be an Array of any element type, and each
            // call returns a new iterator over it. For an empty array, hasNext is false on the
            // first call.
            0 -> return (this.owner as Array<*>).iterator()
            1 -> {
                // Inflating with a null parent and attachToRoot false returns a detached root
                // whose layout_* attributes are not resolved against any parent, so the code that
                // later attaches this view decides its size. Every inflating branch below uses the
                // same arguments.
                val view: View =
                    (this.owner as CardItemHost).layoutInflater.inflate(2131492947, null, false)
                // This preset is the id of the last check in the chain. That innermost check has
                // no else branch of its own, so the preset is what gets reported when only that
                // view is missing. Every earlier failure overwrites it in the else branch that
                // matches it.
                var missingId = 2131297032
                // findChildViewById searches the root's descendants and returns null when none
                // carries the id. The cast `as MaterialCardView?` is not a safe cast: a view that
                // exists but has another class throws ClassCastException rather than yielding
                // null.
                val cardView = ViewBindings.findChildViewById(view, 2131296392) as MaterialCardView?
                if (cardView != null) {
                    // This TextView is required but is not stored. The binding built below never
                    // exposes it, yet removing it from the layout makes every call in this branch
                    // throw.
                    if ((ViewBindings.findChildViewById(view, 2131296455) as TextView?) != null) {
                        // The same applies to this LinearLayout: it is checked for presence only,
                        // and its absence is recorded in the matching else branch further down.
                        if ((ViewBindings.findChildViewById(view, 2131296566) as LinearLayout?) != null) {
                            // The first view that is both required and handed to the binding after
                            // the card. An ImageButton or any other ImageView subclass also passes
                            // this cast.
                            val mediumIcon = ViewBindings.findChildViewById(view, 2131296669) as ImageView?
                            if (mediumIcon != null) {
                                // This frame becomes the binding's fourth constructor argument.
                                // Only its presence and its FrameLayout class are checked here,
                                // and nothing is added to it.
                                val nativeAdContainer = ViewBindings.findChildViewById(view, 2131296793) as FrameLayout?
                                if (nativeAdContainer != null) {
                                    // Neither this text nor the one after it is read here; both
                                    // are checked and passed on unchanged.
                                    val smallTitle = ViewBindings.findChildViewById(view, 2131296813) as TextView?
                                    if (smallTitle != null) {
                                        // This is the last view that the binding keeps. The check
                                        // after it is for presence only.
                                        val smallTitleDes = ViewBindings.findChildViewById(view, 2131296951) as TextView?
                                        if (smallTitleDes != null) {
                                            // If this final check fails, no else branch runs, and
                                            // missingId still holds the value preset at the start
                                            // of the branch, which is this same id.
                                            if ((ViewBindings.findChildViewById(view, 2131297032) as TextView?) != null) {
                                                // The root cast only happens once all eight lookups
                                                // have succeeded. A root that is not a
                                                // ConstraintLayout then throws ClassCastException
                                                // instead of the missing-view message. The arguments
                                                // follow the constructor's order: root, card, icon,
                                                // ad container, then the two texts.
                                                return CardItemBinding(
                                                    view as ConstraintLayout,
                                                    cardView,
                                                    mediumIcon,
                                                    nativeAdContainer,
                                                    smallTitle,
                                                    smallTitleDes
                                                )
                                            }
                                        } else {
                                            // Each else branch records the id whose lookup just
                                            // returned null. Because the checks run in a fixed
                                            // order and stop at the first null, the message names
                                            // the earliest missing view, even when later ones are
                                            // also absent.
                                            missingId = 2131296951
                                        }
                                    } else {
                                        // Reached when everything up to the ad container exists
                                        // but the first title text does not.
                                        missingId = 2131296813
                                    }
                                } else {
                                    // Reached when the icon exists but the frame does not. Later
                                    // views are never looked up, so their state does not matter.
                                    missingId = 2131296793
                                }
                            } else {
                                // Worked trace: card, TextView and LinearLayout present, ImageView
                                // absent. missingId becomes 2131296669, and the throw below builds
                                // its message from that id.
                                missingId = 2131296669
                            }
                        } else {
                            // Reached when the card and the first TextView exist but the
                            // LinearLayout is missing.
                            missingId = 2131296566
                        }
                    } else {
                        // Reached when only the card was found.
                        missingId = 2131296455
                    }
                } else {
                    // Reached when the very first lookup fails. It replaces the preset, so a
                    // missing card is not reported under the last id.
                    missingId = 2131296392
                }
                // getResourceName turns the id into its package:type/entry form for the message.
                // If the id is not present in these resources, it throws
                // Resources.NotFoundException, which then replaces this NullPointerException.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Builds the native ad binding on two levels. The ad view is found under the root, its
            // own children are found under the ad view, and one more text is then found back under
            // the root.
            2 -> {
                // A NativeAdHost owner is required. Any other owner type fails at this cast.
                val view: View =
                    (this.owner as NativeAdHost).layoutInflater.inflate(2131492948, null, false)
                // The view is kept as a plain View here and cast to NativeAdView only after all
                // its children are confirmed. If it is absent, no inner lookup runs and control
                // goes straight to the outer throw.
                val adView: View? = ViewBindings.findChildViewById(view, 2131296677)
                // The error paths differ by level. An absent ad view has its own throw at the end
                // of the branch, and failures inside it share one throw whose id comes from
                // missingId.
                if (adView != null) {
                    // In this branch missingId is set just before each lookup rather than in else
                    // branches, so at any failure it already holds the id being sought. That lets
                    // a single throw after the nested checks cover all six inner lookups.
                    var missingId = 2131296363
                    // Every inner lookup searches adView, not the root. These ids must therefore
                    // sit inside the ad view's subtree; the same id placed elsewhere in the layout
                    // would count as missing.
                    val adAppIcon = ViewBindings.findChildViewById(adView, 2131296363) as ImageView?
                    if (adAppIcon != null) {
                        // Set before the presence check below, so a failure there reports this id
                        // even though no variable is kept for that view.
                        missingId = 2131296365
                        // Required but not kept: this TextView is checked for presence and then
                        // dropped.
                        if ((ViewBindings.findChildViewById(adView, 2131296365) as TextView?) != null) {
                            // The headline text is looked up inside the ad view like its siblings.
                            missingId = 2131296366
                            // Kept and passed to NativeAdViews in second position.
                            val adHeadline = ViewBindings.findChildViewById(adView, 2131296366) as TextView?
                            if (adHeadline != null) {
                                // Advances the recorded id before the Button lookup.
                                missingId = 2131296371
                                // The cast needs a Button or a subclass of it. Any other view
                                // class with this id throws ClassCastException rather than falling
                                // through to the missing-view path.
                                val adLittle = ViewBindings.findChildViewById(adView, 2131296371) as Button?
                                if (adLittle != null) {
                                    // adMedia is cast to TextView and adTwoCard below to
                                    // MediaView. The casts, not the variable names, decide which
                                    // view classes the layout must contain at these ids.
                                    missingId = 2131296378
                                    // A plain TextView, or any subclass of it, satisfies this
                                    // lookup.
                                    val adMedia = ViewBindings.findChildViewById(adView, 2131296378) as TextView?
                                    if (adMedia != null) {
                                        // Set before the MediaView lookup so its failure is
                                        // reported correctly.
                                        missingId = 2131296382
                                        // MediaView comes from the Google Mobile Ads native ad
                                        // package, like the NativeAdView cast below.
                                        val adTwoCard = ViewBindings.findChildViewById(adView, 2131296382) as MediaView?
                                        if (adTwoCard != null) {
                                            // The last inner id. If this check fails, the shared
                                            // inner throw reports it.
                                            missingId = 2131296619
                                            // The constraint layout Flow helper is required but
                                            // never stored.
                                            if ((ViewBindings.findChildViewById(adView, 2131296619) as Flow?) != null) {
                                                // The cast runs only after every child has been
                                                // found. If the view carrying this id is not a
                                                // NativeAdView, a ClassCastException is thrown here
                                                // instead of the missing-view message.
                                                val nativeAdView = adView as NativeAdView
                                                // NativeAdViews groups the five children with the
                                                // NativeAdView that contains them, in the
                                                // constructor's parameter order. It is built before
                                                // the outer label check, so it is discarded if that
                                                // check fails.
                                                val native = NativeAdViews(
                                                    adAppIcon,
                                                    adHeadline,
                                                    adLittle,
                                                    adMedia,
                                                    adTwoCard,
                                                    nativeAdView
                                                )
                                                // Back on the root: this label sits outside the ad
                                                // subtree, so the lookup uses view, not adView.
                                                val lableDes = ViewBindings.findChildViewById(view, 2131296813) as TextView?
                                                if (lableDes != null) {
                                                    // The root must be a ConstraintLayout. The binding
                                                    // holds the root, the grouped ad views and the
                                                    // label.
                                                    return NativeAdLayoutBinding(
                                                        view as ConstraintLayout,
                                                        native,
                                                        lableDes
                                                    )
                                                }
                                                // This failure has its own throw because missingId
                                                // still holds the Flow id at this point and would
                                                // name the wrong view.
                                                throw NullPointerException(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(2131296813)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any of the six inner lookups returned null. For example, a
                    // missing Button at 2131296371 leaves missingId at 2131296371, and the name is
                    // looked up through adView's resources.
                    throw NullPointerException(
                        "Missing required view with ID: " + adView.resources.getResourceName(missingId)
                    )
                }
                // Reached only when the ad view itself is absent. The inner checks never ran, so
                // the outer id is named directly.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131296677)
                )
            }
            // The smallest branch: one required ViewPager2 under a ConstraintLayout root.
            3 -> {
                // Needs a FeatureActivity owner.
                val view: View =
                    (this.owner as FeatureActivity).layoutInflater.inflate(2131492894, null, false)
                // The root is cast before the lookup, so a root of another class fails with
                // ClassCastException even when the pager exists.
                val root = view as ConstraintLayout
                // The pager is found by id under the root. If the view at this id is not a
                // ViewPager2, the cast throws.
                val viewPager = ViewBindings.findChildViewById(view, 2131297078) as ViewPager2?
                if (viewPager == null) {
                    // With a single lookup there is no missingId bookkeeping, and the id is named
                    // directly.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131297078)
                    )
                }
                // The binding keeps the root and the pager.
                return FeatureBinding(root, viewPager)
            }
            // Language screen. The binding keeps four of the seven looked-up views plus the root.
            4 -> {
                // Needs a LanguageActivity owner.
                val view: View =
                    (this.owner as LanguageActivity).layoutInflater.inflate(2131492895, null, false)
                // Declared without a value. Every path that reaches the throw assigns it first,
                // some before a lookup and some in an else branch, and both styles are mixed in
                // this branch.
                var missingId: Int
                // The card is required only to exist, and its absence is recorded in the outermost
                // else branch.
                if ((ViewBindings.findChildViewById(view, 2131296392) as MaterialCardView?) != null) {
                    // Set before the lookup, since that lookup has no else branch of its own.
                    missingId = 2131296431
                    // The first view the binding keeps. It is cast to TextView, whatever its name
                    // suggests.
                    val doneBtn = ViewBindings.findChildViewById(view, 2131296431) as TextView?
                    if (doneBtn != null) {
                        // The back button must be an ImageButton, and its absence is recorded in
                        // its else branch.
                        val backButton = ViewBindings.findChildViewById(view, 2131296440) as ImageButton?
                        if (backButton != null) {
                            // The root cast comes after three lookups, so a wrong root class is
                            // only noticed once those lookups have succeeded.
                            val root = view as ConstraintLayout
                            // A failure here is recorded in the else branch because missingId was
                            // last set for the earlier text lookup.
                            val nativeFrame = ViewBindings.findChildViewById(view, 2131296793) as FrameLayout?
                            if (nativeFrame != null) {
                                // From here on, ids are set before each lookup again.
                                missingId = 2131296881
                                // The RecyclerView is kept for the binding; this code attaches no
                                // adapter.
                                val rvLanguage = ViewBindings.findChildViewById(view, 2131296881) as RecyclerView?
                                if (rvLanguage != null) {
                                    // Advances the id for the presence-only TextView check.
                                    missingId = 2131296923
                                    // Required but not kept.
                                    if ((ViewBindings.findChildViewById(view, 2131296923) as TextView?) != null) {
                                        // The RelativeLayout is required but not kept. If it
                                        // fails, the assignment after this block records its id.
                                        if ((ViewBindings.findChildViewById(view, 2131297039) as RelativeLayout?) != null) {
                                            // The arguments follow LanguageBinding's constructor
                                            // order: root, done text, back button, frame, list.
                                            return LanguageBinding(root, doneBtn, backButton, nativeFrame, rvLanguage)
                                        }
                                        // Reached only when the TextView check passed and the
                                        // RelativeLayout was missing. The assignment sits after
                                        // the if because the success path has already returned.
                                        missingId = 2131297039
                                    }
                                }
                            } else {
                                // Reached when the frame lookup returned null.
                                missingId = 2131296793
                            }
                        } else {
                            // Reached when the back button is missing.
                            missingId = 2131296440
                        }
                    }
                } else {
                    // Reached when the first card is absent, so nothing else was checked.
                    missingId = 2131296392
                }
                // Shared exit for every failure in this branch. The id named is always the first
                // one that failed in check order.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Dashboard screen: sixteen lookups. The binding keeps thirteen of those views plus
            // the root, and three are presence-only checks.
            5 -> {
                // Needs a NewDashBoardActivity owner.
                val view: View =
                    (this.owner as NewDashBoardActivity).layoutInflater.inflate(2131492925, null, false)
                // Preset to the first id. That is correct when the first card is missing, since
                // its failure has no else branch.
                var missingId = 2131296290
                // The first stored card; it is the binding's second argument.
                val adLayoutCard = ViewBindings.findChildViewById(view, 2131296290) as MaterialCardView?
                if (adLayoutCard != null) {
                    // This lookup has no preset. Its failure is recorded in the matching else
                    // branch, while most later lookups set missingId just before them.
                    val dashboardCard = ViewBindings.findChildViewById(view, 2131296392) as MaterialCardView?
                    if (dashboardCard != null) {
                        // Presence-only card check follows. A different id is set so that its own
                        // failure is named.
                        missingId = 2131296393
                        // Required but not stored.
                        if ((ViewBindings.findChildViewById(view, 2131296393) as MaterialCardView?) != null) {
                            // The frame at this id is the third view passed on.
                            missingId = 2131296441
                            val mainContentFrame = ViewBindings.findChildViewById(view, 2131296441) as FrameLayout?
                            if (mainContentFrame != null) {
                                // Set before the icon lookup.
                                missingId = 2131296489
                                val dashboardIcon = ViewBindings.findChildViewById(view, 2131296489) as ImageView?
                                if (dashboardIcon != null) {
                                    // From here, each stored card is looked up with its id set
                                    // first.
                                    missingId = 2131296538
                                    val measureDataCard = ViewBindings.findChildViewById(view, 2131296538) as MaterialCardView?
                                    if (measureDataCard != null) {
                                        // The same pattern continues for the next card.
                                        missingId = 2131296621
                                        val networkCard = ViewBindings.findChildViewById(view, 2131296621) as MaterialCardView?
                                        if (networkCard != null) {
                                            // Set before the settings card lookup.
                                            missingId = 2131296655
                                            val settingCard = ViewBindings.findChildViewById(view, 2131296655) as MaterialCardView?
                                            if (settingCard != null) {
                                                // Presence-only ImageView next.
                                                missingId = 2131296659
                                                // A missing ImageView here leaves missingId at
                                                // 2131296659, so the message names that view.
                                                if ((ViewBindings.findChildViewById(view, 2131296659) as ImageView?) != null) {
                                                    // The root cast comes after ten successful lookups.
                                                    val root = view as ConstraintLayout
                                                    // This lookup has no preset, because missingId still
                                                    // holds the ImageView id. Its failure is recorded in
                                                    // the else branch.
                                                    val nativeFrameTop = ViewBindings.findChildViewById(view, 2131296793) as FrameLayout?
                                                    if (nativeFrameTop != null) {
                                                        // The remaining lookups set missingId first.
                                                        missingId = 2131296794
                                                        val nativeFrameBottom = ViewBindings.findChildViewById(view, 2131296794) as FrameLayout?
                                                        if (nativeFrameBottom != null) {
                                                            // Cast to ImageView. Any ImageView subclass at this
                                                            // id is accepted.
                                                            missingId = 2131296866
                                                            val backIcon = ViewBindings.findChildViewById(view, 2131296866) as ImageView?
                                                            if (backIcon != null) {
                                                                // Set before the second icon lookup.
                                                                missingId = 2131296925
                                                                val settingIcon = ViewBindings.findChildViewById(view, 2131296925) as ImageView?
                                                                if (settingIcon != null) {
                                                                    // Set before the usage card lookup.
                                                                    missingId = 2131296936
                                                                    val usageCard = ViewBindings.findChildViewById(view, 2131296936) as MaterialCardView?
                                                                    if (usageCard != null) {
                                                                        // Set before the last stored card.
                                                                        missingId = 2131296964
                                                                        val turnOnCard = ViewBindings.findChildViewById(view, 2131296964) as MaterialCardView?
                                                                        if (turnOnCard != null) {
                                                                            // The final check is for presence only.
                                                                            missingId = 2131297037
                                                                            // The RelativeLayout must exist, but the binding
                                                                            // does not keep it.
                                                                            if ((ViewBindings.findChildViewById(view, 2131297037) as RelativeLayout?) != null) {
                                                                                // The arguments must match DashboardBinding's
                                                                                // parameter order exactly; swapping two views of the
                                                                                // same class would still compile.
                                                                                return DashboardBinding(
                                                                                    root,
                                                                                    adLayoutCard,
                                                                                    dashboardCard,
                                                                                    mainContentFrame,
                                                                                    dashboardIcon,
                                                                                    measureDataCard,
                                                                                    networkCard,
                                                                                    settingCard,
                                                                                    nativeFrameTop,
                                                                                    nativeFrameBottom,
                                                                                    backIcon,
                                                                                    settingIcon,
                                                                                    usageCard,
                                                                                    turnOnCard
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // Reached when the top frame is missing. It replaces
                                                        // the stale ImageView id.
                                                        missingId = 2131296793
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when the second card is missing. Without this line the message
                        // would name the first card, which was found.
                        missingId = 2131296392
                    }
                }
                // Shared exit. For example, when everything up to the settings card exists but the
                // ImageView is absent, missingId was set to 2131296659 just before that check, and
                // that is the id named.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Onboarding screen: four required views. Three of them are kept with the root, and
            // one is presence-only.
            6 -> {
                // Needs an OnBoardingActivity owner.
                val view: View =
                    (this.owner as OnBoardingActivity).layoutInflater.inflate(2131492897, null, false)
                // Every lookup in this branch sets missingId first, so there are no else branches
                // and one throw covers all failures.
                var missingId = 2131296357
                // Here the id is required to be a LinearLayout. Another layout may use the same id
                // for another class, and each cast applies only to the layout inflated in its own
                // branch.
                if ((ViewBindings.findChildViewById(view, 2131296357) as LinearLayout?) != null) {
                    // Set before the text lookup.
                    missingId = 2131296628
                    // This text is passed to the binding as its second argument.
                    val nextText = ViewBindings.findChildViewById(view, 2131296628) as TextView?
                    if (nextText != null) {
                        // The root must be a ConstraintLayout. This cast comes after two lookups.
                        val root = view as ConstraintLayout
                        // Set before the frame lookup.
                        missingId = 2131296799
                        // The frame at this id becomes the binding's third argument.
                        val nativeFrame = ViewBindings.findChildViewById(view, 2131296799) as FrameLayout?
                        if (nativeFrame != null) {
                            // Set before the VideoView lookup.
                            missingId = 2131297070
                            // The VideoView is found only; this code sets no media on it.
                            val videoView = ViewBindings.findChildViewById(view, 2131297070) as VideoView?
                            if (videoView != null) {
                                // The binding holds the root, the text, the frame and the video
                                // view.
                                return OnBoardingBinding(root, nextText, nativeFrame, videoView)
                            }
                        }
                    }
                }
                // The id named is the one that was set just before the failed lookup.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Permission screen: five required views, and the binding keeps only the root and one
            // button.
            7 -> {
                // Needs a PermissionActivity owner.
                val view: View =
                    (this.owner as PermissionActivity).layoutInflater.inflate(2131492898, null, false)
                // Preset and set-before-lookup style throughout, so no else branches are needed.
                var missingId = 2131296409
                // Required but not kept.
                if ((ViewBindings.findChildViewById(view, 2131296409) as TextView?) != null) {
                    // Set before the button lookup.
                    missingId = 2131296522
                    // Must be a MaterialButton. A plain Button at this id would throw
                    // ClassCastException.
                    val startButton = ViewBindings.findChildViewById(view, 2131296522) as MaterialButton?
                    if (startButton != null) {
                        // The next three checks are presence-only.
                        missingId = 2131296668
                        // Required ImageView, not stored.
                        if ((ViewBindings.findChildViewById(view, 2131296668) as ImageView?) != null) {
                            // The root cast comes after three lookups.
                            val root = view as ConstraintLayout
                            // Set before the next presence check.
                            missingId = 2131296859
                            // Required TextView, not stored.
                            if ((ViewBindings.findChildViewById(view, 2131296859) as TextView?) != null) {
                                missingId = 2131297082
                                // The last presence check. Its failure is named by the id set just
                                // before it.
                                if ((ViewBindings.findChildViewById(view, 2131297082) as TextView?) != null) {
                                    // PermissionBinding receives only the root and the start
                                    // button.
                                    return PermissionBinding(root, startButton)
                                }
                            }
                        }
                    }
                }
                // Shared exit for all five lookups.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Result screen: eleven lookups. Seven views are kept with the root, and four are
            // presence-only.
            8 -> {
                // Needs a ResultActivity owner.
                val view: View =
                    (this.owner as ResultActivity).layoutInflater.inflate(2131492900, null, false)
                // Declared without a value. Some failures set it in else branches and others just
                // before the lookup.
                var missingId: Int
                // The first card is presence-only, and its absence is recorded in the outermost
                // else branch.
                if ((ViewBindings.findChildViewById(view, 2131296392) as MaterialCardView?) != null) {
                    // This second card is stored. A failure here is recorded in its else branch.
                    val resultCard = ViewBindings.findChildViewById(view, 2131296393) as MaterialCardView?
                    if (resultCard != null) {
                        // The back button must be an ImageButton.
                        val backButton = ViewBindings.findChildViewById(view, 2131296440) as ImageButton?
                        if (backButton != null) {
                            // Set before the LinearLayout presence check.
                            missingId = 2131296524
                            // Required but not kept.
                            if ((ViewBindings.findChildViewById(view, 2131296524) as LinearLayout?) != null) {
                                // Set before the headline lookup.
                                missingId = 2131296567
                                // Must be a MaterialTextView. A plain TextView at this id throws
                                // ClassCastException.
                                val headlineText = ViewBindings.findChildViewById(view, 2131296567) as MaterialTextView?
                                if (headlineText != null) {
                                    // The root cast comes after five lookups.
                                    val root = view as ConstraintLayout
                                    // A failure here is recorded in the else branch.
                                    val nativeFrameTop = ViewBindings.findChildViewById(view, 2131296793) as FrameLayout?
                                    if (nativeFrameTop != null) {
                                        // A failure here is likewise recorded in its else branch.
                                        val nativeFrameBottom = ViewBindings.findChildViewById(view, 2131296794) as FrameLayout?
                                        if (nativeFrameBottom != null) {
                                            // Here the view at this id must be an ImageButton; it
                                            // is checked but not kept.
                                            if ((ViewBindings.findChildViewById(view, 2131296866) as ImageButton?) != null) {
                                                // Set before the text lookup.
                                                missingId = 2131296886
                                                // This text is the binding's seventh argument.
                                                val resumeUsageText = ViewBindings.findChildViewById(view, 2131296886) as TextView?
                                                if (resumeUsageText != null) {
                                                    // Required but not kept, and its failure is recorded
                                                    // in the else branch.
                                                    if ((ViewBindings.findChildViewById(view, 2131297039) as RelativeLayout?) != null) {
                                                        // Set before the final lookup.
                                                        missingId = 2131297061
                                                        // Must be a MaterialTextView.
                                                        val summaryText = ViewBindings.findChildViewById(view, 2131297061) as MaterialTextView?
                                                        if (summaryText != null) {
                                                            // The arguments follow ResultBinding's constructor
                                                            // order.
                                                            return ResultBinding(
                                                                root,
                                                                resultCard,
                                                                backButton,
                                                                headlineText,
                                                                nativeFrameTop,
                                                                nativeFrameBottom,
                                                                resumeUsageText,
                                                                summaryText
                                                            )
                                                        }
                                                    } else {
                                                        // Reached when the resume text exists but the
                                                        // RelativeLayout does not.
                                                        missingId = 2131297039
                                                    }
                                                }
                                            } else {
                                                // Reached when both frames exist but the ImageButton
                                                // check fails.
                                                missingId = 2131296866
                                            }
                                        } else {
                                            // Reached when the top frame exists but the bottom
                                            // frame is missing.
                                            missingId = 2131296794
                                        }
                                    } else {
                                        // Reached when the headline exists but the top frame does
                                        // not.
                                        missingId = 2131296793
                                    }
                                }
                            }
                        } else {
                            // Reached when the second card exists but the back button is missing.
                            missingId = 2131296440
                        }
                    } else {
                        // Reached when the first card exists but the second one is missing.
                        missingId = 2131296393
                    }
                } else {
                    // Reached when the first card is missing.
                    missingId = 2131296392
                }
                // Shared exit for all eleven lookups.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Settings screen: eleven lookups. Ten views are kept with the root, and only the
            // RelativeLayout is presence-only.
            9 -> {
                // Needs a SettingActivity owner.
                val view: View =
                    (this.owner as SettingActivity).layoutInflater.inflate(2131492901, null, false)
                // Most lookups here set missingId just before they run.
                var missingId = 2131296361
                // The first card, kept as the binding's second argument.
                val cvDashSettings = ViewBindings.findChildViewById(view, 2131296361) as MaterialCardView?
                if (cvDashSettings != null) {
                    // Set before the frame lookup.
                    missingId = 2131296394
                    val mainContentFrame = ViewBindings.findChildViewById(view, 2131296394) as FrameLayout?
                    if (mainContentFrame != null) {
                        // Set before the name text lookup.
                        missingId = 2131296410
                        val dashName = ViewBindings.findChildViewById(view, 2131296410) as TextView?
                        if (dashName != null) {
                            // The back button has no preset. Its failure is recorded in the else
                            // branch, because missingId still holds the name text's id.
                            val backButton = ViewBindings.findChildViewById(view, 2131296440) as ImageButton?
                            if (backButton != null) {
                                // Set before the frame lookup.
                                missingId = 2131296448
                                val nativeFrame = ViewBindings.findChildViewById(view, 2131296448) as FrameLayout?
                                if (nativeFrame != null) {
                                    // The five setting texts that follow all use the same
                                    // set-then-lookup pattern.
                                    missingId = 2131296537
                                    val firstSettingText = ViewBindings.findChildViewById(view, 2131296537) as TextView?
                                    if (firstSettingText != null) {
                                        // Set before the second text lookup.
                                        missingId = 2131296627
                                        val secondSettingText = ViewBindings.findChildViewById(view, 2131296627) as TextView?
                                        if (secondSettingText != null) {
                                            // Set before the third text lookup.
                                            missingId = 2131296657
                                            val thirdSettingText = ViewBindings.findChildViewById(view, 2131296657) as TextView?
                                            if (thirdSettingText != null) {
                                                // The root cast comes after eight lookups.
                                                val root = view as ConstraintLayout
                                                // Set before the fourth text lookup.
                                                missingId = 2131296868
                                                val fourthSettingText = ViewBindings.findChildViewById(view, 2131296868) as TextView?
                                                if (fourthSettingText != null) {
                                                    // Set before the fifth text lookup.
                                                    missingId = 2131296927
                                                    val fifthSettingText = ViewBindings.findChildViewById(view, 2131296927) as TextView?
                                                    if (fifthSettingText != null) {
                                                        // The RelativeLayout is the only presence-only check
                                                        // in this branch.
                                                        if ((ViewBindings.findChildViewById(view, 2131297039) as RelativeLayout?) != null) {
                                                            // The arguments follow SettingBinding's constructor
                                                            // order.
                                                            return SettingBinding(
                                                                root,
                                                                cvDashSettings,
                                                                mainContentFrame,
                                                                dashName,
                                                                backButton,
                                                                nativeFrame,
                                                                firstSettingText,
                                                                secondSettingText,
                                                                thirdSettingText,
                                                                fourthSettingText,
                                                                fifthSettingText
                                                            )
                                                        }
                                                        // Reached only when the fifth text exists and the
                                                        // RelativeLayout is missing, because the success
                                                        // path has already returned.
                                                        missingId = 2131297039
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Reached when the back button is missing.
                                missingId = 2131296440
                            }
                        }
                    }
                }
                // Shared exit for all eleven lookups.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Usage info screen: twenty-one lookups, including eight check boxes. Nineteen views
            // are kept with the root, and two are presence-only.
            10 -> {
                // Needs a UserUsageInfoActivity owner.
                val view: View =
                    (this.owner as UserUsageInfoActivity).layoutInflater.inflate(2131492906, null, false)
                // Every lookup in this branch sets missingId first, so no else branch is needed.
                var missingId = 2131296466
                // The first stored layout.
                val allLinearLayout = ViewBindings.findChildViewById(view, 2131296466) as LinearLayout?
                if (allLinearLayout != null) {
                    missingId = 2131296490
                    // The eight check boxes must each be a MaterialCheckBox. Any one that is
                    // missing stops the chain with its own id.
                    val checkBoxApps1 = ViewBindings.findChildViewById(view, 2131296490) as MaterialCheckBox?
                    if (checkBoxApps1 != null) {
                        missingId = 2131296491
                        // The same check continues for the second box.
                        val checkBoxApps2 = ViewBindings.findChildViewById(view, 2131296491) as MaterialCheckBox?
                        if (checkBoxApps2 != null) {
                            missingId = 2131296492
                            // The same check for the third box.
                            val checkBoxApps3 = ViewBindings.findChildViewById(view, 2131296492) as MaterialCheckBox?
                            if (checkBoxApps3 != null) {
                                missingId = 2131296493
                                // The same check for the fourth box.
                                val checkBoxApps4 = ViewBindings.findChildViewById(view, 2131296493) as MaterialCheckBox?
                                if (checkBoxApps4 != null) {
                                    missingId = 2131296494
                                    // The same check for the fifth box.
                                    val checkBoxApps5 = ViewBindings.findChildViewById(view, 2131296494) as MaterialCheckBox?
                                    if (checkBoxApps5 != null) {
                                        missingId = 2131296495
                                        // The same check for the sixth box.
                                        val checkBoxApps6 = ViewBindings.findChildViewById(view, 2131296495) as MaterialCheckBox?
                                        if (checkBoxApps6 != null) {
                                            missingId = 2131296496
                                            // The same check for the seventh box.
                                            val checkBoxApps7 = ViewBindings.findChildViewById(view, 2131296496) as MaterialCheckBox?
                                            if (checkBoxApps7 != null) {
                                                missingId = 2131296497
                                                // The last of the eight check boxes.
                                                val checkBoxApps8 = ViewBindings.findChildViewById(view, 2131296497) as MaterialCheckBox?
                                                if (checkBoxApps8 != null) {
                                                    missingId = 2131296514
                                                    // This LinearLayout is stored as food.
                                                    val food = ViewBindings.findChildViewById(view, 2131296514) as LinearLayout?
                                                    if (food != null) {
                                                        missingId = 2131296623
                                                        // This frame is the binding's eleventh argument.
                                                        val frameLayout = ViewBindings.findChildViewById(view, 2131296623) as FrameLayout?
                                                        if (frameLayout != null) {
                                                            missingId = 2131296626
                                                            // The next stored layout.
                                                            val gpsLinearLayout = ViewBindings.findChildViewById(view, 2131296626) as LinearLayout?
                                                            if (gpsLinearLayout != null) {
                                                                missingId = 2131296705
                                                                // This MaterialCardView is required but not stored.
                                                                if ((ViewBindings.findChildViewById(view, 2131296705) as MaterialCardView?) != null) {
                                                                    // The root cast comes after fourteen lookups.
                                                                    val root = view as ConstraintLayout
                                                                    missingId = 2131296812
                                                                    // This text is stored.
                                                                    val showApps = ViewBindings.findChildViewById(view, 2131296812) as TextView?
                                                                    if (showApps != null) {
                                                                        missingId = 2131296844
                                                                        // Another presence-only TextView.
                                                                        if ((ViewBindings.findChildViewById(view, 2131296844) as TextView?) != null) {
                                                                            missingId = 2131296882
                                                                            // Stored layout.
                                                                            val smallAppsLinearLayout = ViewBindings.findChildViewById(view, 2131296882) as LinearLayout?
                                                                            if (smallAppsLinearLayout != null) {
                                                                                missingId = 2131296978
                                                                                // Stored layout.
                                                                                val socialLinearLayout = ViewBindings.findChildViewById(view, 2131296978) as LinearLayout?
                                                                                if (socialLinearLayout != null) {
                                                                                    missingId = 2131296989
                                                                                    // Stored layout.
                                                                                    val streamingLinearLayout = ViewBindings.findChildViewById(view, 2131296989) as LinearLayout?
                                                                                    if (streamingLinearLayout != null) {
                                                                                        missingId = 2131297059
                                                                                        // Stored layout.
                                                                                        val travelLinearLayout = ViewBindings.findChildViewById(view, 2131297059) as LinearLayout?
                                                                                        if (travelLinearLayout != null) {
                                                                                            missingId = 2131297069
                                                                                            // The last lookup; its failure is named by the id
                                                                                            // set just before it.
                                                                                            val videoLinearLayout = ViewBindings.findChildViewById(view, 2131297069) as LinearLayout?
                                                                                            if (videoLinearLayout != null) {
                                                                                                // Nineteen views plus the root, in the constructor's
                                                                                                // order. Several share a class, so swapped arguments
                                                                                                // would still compile.
                                                                                                return UserUsageInfoBinding(
                                                                                                    root,
                                                                                                    allLinearLayout,
                                                                                                    checkBoxApps1,
                                                                                                    checkBoxApps2,
                                                                                                    checkBoxApps3,
                                                                                                    checkBoxApps4,
                                                                                                    checkBoxApps5,
                                                                                                    checkBoxApps6,
                                                                                                    checkBoxApps7,
                                                                                                    checkBoxApps8,
                                                                                                    food,
                                                                                                    frameLayout,
                                                                                                    gpsLinearLayout,
                                                                                                    showApps,
                                                                                                    smallAppsLinearLayout,
                                                                                                    socialLinearLayout,
                                                                                                    streamingLinearLayout,
                                                                                                    travelLinearLayout,
                                                                                                    videoLinearLayout
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared exit for all twenty-one lookups.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Data usage screen: thirteen lookups. Seven views are kept with the root, and six are
            // presence-only.
            11 -> {
                // Needs a DataUsageActivity owner.
                val view: View =
                    (this.owner as DataUsageActivity).layoutInflater.inflate(2131492893, null, false)
                // The first lookup runs before missingId is declared. Its failure is recorded in
                // the outermost else branch.
                val activeAppsFrame = ViewBindings.findChildViewById(view, 2131296357) as FrameLayout?
                var missingId: Int
                // Branches from here mix else-branch recording with set-before-lookup.
                if (activeAppsFrame != null) {
                    // Set before the second frame lookup.
                    missingId = 2131296358
                    val appsNativeFrame = ViewBindings.findChildViewById(view, 2131296358) as FrameLayout?
                    if (appsNativeFrame != null) {
                        // A failure here is recorded in the else branch.
                        val backButton = ViewBindings.findChildViewById(view, 2131296440) as ImageButton?
                        if (backButton != null) {
                            // A failure here is likewise recorded in its else branch.
                            val mainContentFrame = ViewBindings.findChildViewById(view, 2131296441) as FrameLayout?
                            if (mainContentFrame != null) {
                                // Set before a presence-only text check.
                                missingId = 2131296540
                                if ((ViewBindings.findChildViewById(view, 2131296540) as TextView?) != null) {
                                    // Set before a presence-only layout check.
                                    missingId = 2131296647
                                    if ((ViewBindings.findChildViewById(view, 2131296647) as LinearLayout?) != null) {
                                        // This branch's root must be a RelativeLayout, unlike the
                                        // ConstraintLayout roots in the other inflating branches.
                                        val root = view as RelativeLayout
                                        // Set before another presence-only text check.
                                        missingId = 2131296748
                                        if ((ViewBindings.findChildViewById(view, 2131296748) as TextView?) != null) {
                                            // A failure here is recorded in the else branch
                                            // because missingId holds the previous text's id.
                                            val headerIcon = ViewBindings.findChildViewById(view, 2131296866) as ImageView?
                                            if (headerIcon != null) {
                                                // Set before the progress bar lookup.
                                                missingId = 2131296871
                                                val progressBar = ViewBindings.findChildViewById(view, 2131296871) as ProgressBar?
                                                if (progressBar != null) {
                                                    // Set before the list lookup.
                                                    missingId = 2131296898
                                                    // The RecyclerView is kept as daysList; no adapter
                                                    // is set here.
                                                    val daysList = ViewBindings.findChildViewById(view, 2131296898) as RecyclerView?
                                                    if (daysList != null) {
                                                        // The RelativeLayout is required, not kept, and its
                                                        // failure is recorded in the else branch.
                                                        if ((ViewBindings.findChildViewById(view, 2131297039) as RelativeLayout?) != null) {
                                                            missingId = 2131297040
                                                            // Required text, not kept.
                                                            if ((ViewBindings.findChildViewById(view, 2131297040) as TextView?) != null) {
                                                                missingId = 2131297085
                                                                // The last presence-only text.
                                                                if ((ViewBindings.findChildViewById(view, 2131297085) as TextView?) != null) {
                                                                    // The arguments follow DataUsageBinding's order: the
                                                                    // root, then the seven stored views.
                                                                    return DataUsageBinding(
                                                                        root,
                                                                        activeAppsFrame,
                                                                        appsNativeFrame,
                                                                        backButton,
                                                                        mainContentFrame,
                                                                        headerIcon,
                                                                        progressBar,
                                                                        daysList
                                                                    )
                                                                }
                                                            }
                                                        } else {
                                                            // Reached when the list exists but the
                                                            // RelativeLayout does not.
                                                            missingId = 2131297039
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Reached when the header icon is missing.
                                                missingId = 2131296866
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Reached when the back button exists but the content frame is
                                // missing.
                                missingId = 2131296441
                            }
                        } else {
                            // Reached when the back button is missing.
                            missingId = 2131296440
                        }
                    }
                } else {
                    // Reached when the first frame is missing.
                    missingId = 2131296357
                }
                // Shared exit for all thirteen lookups.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // The fallback for any kind not listed above. It runs the same lookup sequence and
                // failure bookkeeping as branch 1, on its own layout resource, and needs a
                // SecondaryCardHost owner.
                val view: View =
                    (this.owner as SecondaryCardHost).layoutInflater.inflate(2131492949, null, false)
                // Preset to the last checked id, as in branch 1, because the innermost check has
                // no else branch.
                var missingId = 2131297032
                // All eight ids and their classes must match branch 1's list for this layout to
                // bind.
                val cardView = ViewBindings.findChildViewById(view, 2131296392) as MaterialCardView?
                if (cardView != null) {
                    // Presence-only TextView.
                    if ((ViewBindings.findChildViewById(view, 2131296455) as TextView?) != null) {
                        // Presence-only LinearLayout.
                        if ((ViewBindings.findChildViewById(view, 2131296566) as LinearLayout?) != null) {
                            // The stored icon.
                            val mediumIcon = ViewBindings.findChildViewById(view, 2131296669) as ImageView?
                            if (mediumIcon != null) {
                                // The stored frame.
                                val nativeAdContainer = ViewBindings.findChildViewById(view, 2131296793) as FrameLayout?
                                if (nativeAdContainer != null) {
                                    // The stored title text.
                                    val smallTitle = ViewBindings.findChildViewById(view, 2131296813) as TextView?
                                    if (smallTitle != null) {
                                        // The stored description text.
                                        val smallTitleDes = ViewBindings.findChildViewById(view, 2131296951) as TextView?
                                        if (smallTitleDes != null) {
                                            // Presence-only. Its failure leaves the preset id in
                                            // missingId.
                                            if ((ViewBindings.findChildViewById(view, 2131297032) as TextView?) != null) {
                                                // Same argument order as branch 1, but producing
                                                // SecondaryCardBinding.
                                                return SecondaryCardBinding(
                                                    view as ConstraintLayout,
                                                    cardView,
                                                    mediumIcon,
                                                    nativeAdContainer,
                                                    smallTitle,
                                                    smallTitleDes
                                                )
                                            }
                                        } else {
                                            // Reached when the title exists but the description
                                            // does not.
                                            missingId = 2131296951
                                        }
                                    } else {
                                        // Reached when the frame exists but the title does not.
                                        missingId = 2131296813
                                    }
                                } else {
                                    // Reached when the icon exists but the frame does not.
                                    missingId = 2131296793
                                }
                            } else {
                                // Reached when the LinearLayout exists but the icon does not.
                                missingId = 2131296669
                            }
                        } else {
                            // Reached when the TextView exists but the LinearLayout does not.
                            missingId = 2131296566
                        }
                    } else {
                        // Reached when only the card was found.
                        missingId = 2131296455
                    }
                } else {
                    // Reached when the card is missing; this replaces the preset.
                    missingId = 2131296392
                }
                // Names the first missing view in check order, or throws
                // Resources.NotFoundException if the id cannot be resolved.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }
}
