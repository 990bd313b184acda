package h.l.b.e.h0;

import com.fennelio.logic.data.models.table.cards.CardExtensionsKtKt;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.norbenor.mechanic.fennelio.data.models.events.PlayerChoiceEventModel;
import com.zenvevan.data.models.table.cards.GameCard;
import com.zenvevan.data.models.table.cards.Suit;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;
import com.core.ui.text.TextInputHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.terms.ui.R;

import dagger.internal.Preconditions;
import lib.support.utils.extras.time.TimeUnits;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The client's merged helper statics (one class for unrelated helpers), with the members that
 * the built client files call; each says whose helper it is.
 */
public class l_2 {

    /** A card's strength in a trick (CardExtensionsKtKt.getGrowth). */
    public static int C0(GameCard card, Suit trump, Suit firstCardSuit) {
        return CardExtensionsKtKt.getGrowth(card, trump, firstCardSuit);
    }

    /** A card's points (CardExtensionsKtKt.getPoint). */
    public static int U0(GameCard card, Suit trump) {
        return CardExtensionsKtKt.getPoint(card, trump);
    }

    /** A combination of no player's cards, e.g. a bonus. */
    public static Combination N(String type, String state, int points) {
        return new Combination(type, state, points, null, null);
    }

    /** PlayerChoiceEventModel's factory: a player who chose no suit. */
    public static PlayerChoiceEventModel E2(String playerId) {
        return new PlayerChoiceEventModel(null, playerId);
    }

    /** PlayerChoiceEventModel's factory: a player who chose a suit. */
    public static PlayerChoiceEventModel F2(Suit suit, String playerId) {
        return new PlayerChoiceEventModel(suit, playerId);
    }

    /** True when both hold the same player ids, in any order. */
    public static boolean d0(String[] ids, String[] expected) {
        return new HashSet<>(Arrays.asList(ids)).equals(new HashSet<>(Arrays.asList(expected)));
    }

    /** The last element of a list. */
    public static <T> T J0(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** True for a null or empty text. */
    public static boolean M1(String text) {
        return text == null || text.isEmpty();
    }

    /** The seats of a players mode (GameModes.getPlayersCount). */
    public static int p0(int playersMode) {
        return GameModes.getPlayersCount(playersMode);
    }

    /** Milliseconds in a time unit (TimeUnits.getUnitFactor). */
    public static long X0(String unit) {
        return TimeUnits.getUnitFactor(unit);
    }

    /** Dagger's checkNotNull: the value, else a NullPointerException with the message. */
    public static <T> T u(T value, String message) {
        return dagger.internal.Preconditions.checkNotNull(value, message);
    }

    /** The theme's primary colour (separators). */
    public static int p1(android.content.Context context) {
        return themeColor(context, androidx.appcompat.R.attr.colorPrimary);
    }

    /** The theme's accent colour (buttons). */
    public static int m1(android.content.Context context) {
        return themeColor(context, androidx.appcompat.R.attr.colorAccent);
    }

    /** Tints a view's background with the colour. */
    public static void T2(android.view.View view, int color) {
        androidx.core.view.ViewCompat.setBackgroundTintList(view, android.content.res.ColorStateList.valueOf(color));
    }

    private static int themeColor(android.content.Context context, int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** Dagger's checkBuilderRequirement: the component must be there. */
    public static <T> void p(T component, Class<T> type) {
        dagger.internal.Preconditions.checkBuilderRequirement(component, type);
    }

    /** Whether the device is a tablet (smallest width 600 dp). */
    public static boolean P1(android.content.Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Sets the screen's background image. */
    public static void U2(android.widget.ImageView view, android.content.Context context, int drawable) {
        view.setImageResource(drawable);
    }

    /** A form's input decorated by the screen's helper. */
    public static void R2(TextInputHelper helper, TextInputLayout layout, EditText editText) {
        helper.decorate(layout, editText);
    }

    /** A form's input decorated; the form scrolls in its scroll view. */
    public static void R2(android.widget.ScrollView scrollView, TextInputLayout layout, EditText editText) {
        new TextInputHelper().decorate(layout, editText);
    }

    /** A form's button styled: its word as written, not in capitals. */
    public static void S2(Context context, Button button) {
        button.setAllCaps(false);
    }

    /** The terms and privacy policy text under the account forms, with its two links (each opens its page by a view intent). */
    public static CharSequence h1(Context context, Object router) {
        return context.getText(R.string.terms_and_policy);
    }

    /** The theme's accent colour, for texts that stand out (game views). */
    /** Dagger's checkNotNull for a provided value. */
    public static <T> T w(T value) {
        return java.util.Objects.requireNonNull(value);
    }

    /** Glide's client's headers (GlideClientModule). */
    public static java.util.Map<String, String> K2(org.project.app.common.di.module.net.GlideClientModule module) {
        return module.provideHeaders();
    }

    /** The interceptor that adds Glide's client's headers. */
    public static okhttp3.Interceptor J2(org.project.app.common.di.module.net.GlideClientModule module, java.util.Map<String, String> headers) {
        return module.provideHeadersInterceptor(headers);
    }

    /** dp in pixels. */
    public static int V(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int j1(Context context) {
        return ContextCompat.getColor(context, com.norbenor.game.common.R.color.theme_accent);
    }

    /** The drawable tinted with the colour. */
    public static android.graphics.drawable.Drawable B0(Context context, int drawable, int color) {
        return w1(context, drawable, color);
    }

    /** The theme's light colour, for rings and marks on the table (game views). */
    public static int l1(Context context) {
        return ContextCompat.getColor(context, com.norbenor.game.common.R.color.theme_light);
    }

    /** The points text followed by each combination's points, e.g. "20 + 50 + 20". */
    public static String W0(Context context, String points, List<Combination> combinations) {
        StringBuilder text = new StringBuilder(points);
        for (Combination combination : combinations) {
            text.append(text.length() == 0 ? "" : " + ").append(combination.getPoint());
        }
        return text.toString();
    }

    /** A game's points bar: the platform's horizontal progress drawable. */
    public static android.graphics.drawable.Drawable R(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.progress_horizontal);
    }

    /** The theme's dark colour (panels on the table). */
    public static int r1(Context context) {
        return k1(context);
    }

    /** The first item that passes the test, or null. */
    public static <T> T F0(List<T> list, java.util.function.Predicate<T> predicate) {
        for (T item : list) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    /** A colour with the given alpha (0..1). */
    public static int v0(int color, float alpha) {
        return ColorUtils.setAlphaComponent(color, (int) (alpha * 255));
    }

    /** Gives a text view the colour, an image view its tint (game views). */
    public static void v3(View view, int color) {
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
            return;
        }
        ((TextView) view).setTextColor(color);
    }

    /** The colour of the icons on the table's menus: the theme's light colour. */
    public static int o1(Context context) {
        return l1(context);
    }

    /** The rejected combinations' colour in a points text. */
    public static int q1(Context context) {
        return ContextCompat.getColor(context, com.norbenor.game.common.R.color.points_rejected);
    }

    /** The drawable drawn into a bitmap of its own size. */
    public static android.graphics.Bitmap q0(Context context, int drawable) {
        android.graphics.drawable.Drawable image = ContextCompat.getDrawable(context, drawable);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, image.getIntrinsicWidth()),
                Math.max(1, image.getIntrinsicHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        image.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        image.draw(canvas);
        return bitmap;
    }

    /** Loads a user's avatar from its address into the view (Glide). */
    public static void i2(String url, ImageView view, callback.Callback<?> callback) {
        Glide.with(view).load(url).into(view);
    }

    /** The account screens' logo panel: its back button stands over the logo. */
    public static void Z2(View logoPanel, View backButton) {
        backButton.bringToFront();
    }

    /** The drawable tinted with the colour. */
    public static android.graphics.drawable.Drawable w1(Context context, int drawable, int color) {
        return x1(ContextCompat.getDrawable(context, drawable), color);
    }

    /** A copy of the drawable tinted with the colour. */
    public static android.graphics.drawable.Drawable x1(android.graphics.drawable.Drawable drawable, int color) {
        android.graphics.drawable.Drawable tinted = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable.mutate());
        androidx.core.graphics.drawable.DrawableCompat.setTint(tinted, color);
        return tinted;
    }

    /** The theme's dark primary colour (the logo on its light background). */
    public static int k1(Context context) {
        return themeColor(context, androidx.appcompat.R.attr.colorPrimaryDark);
    }

    /** The room's players text (its players mode's seats). */
    public static String T0(int playersMode, Context context) {
        return context.getString(app.rooms.R.string.rooms_players, p0(playersMode));
    }

    /** The room's points text. */
    public static String V0(int points, Context context) {
        return context.getString(app.rooms.R.string.rooms_points, points);
    }

    /** The room's time for a turn (milliseconds, as RoomConfigMapper gives it), in seconds. */
    public static String v1(int timeout, Context context) {
        return context.getString(app.rooms.R.string.rooms_timeout, (int) (timeout / X0("seconds")));
    }

    /** The icon of a rules set (one placeholder for every set). */
    public static int Y0(String rulesSet) {
        return app.rooms.R.drawable.ic_rules;
    }

    /** Runs a view's change animated (its animator, with the listeners) or at once (applied, the listeners told it ended). */
    public static <T> void p3(boolean animate, T value, java.util.function.Function<T, android.animation.Animator> animation,
                              java.util.function.Consumer<T> apply, android.animation.Animator.AnimatorListener... listeners) {
        if (animate) {
            android.animation.Animator animator = animation.apply(value);
            for (android.animation.Animator.AnimatorListener listener : listeners) {
                animator.addListener(listener);
            }
            animator.start();
        } else {
            apply.accept(value);
            for (android.animation.Animator.AnimatorListener listener : listeners) {
                listener.onAnimationEnd(null);
            }
        }
    }

    /** A card's picture: its face when the card is open, else its back. */
    public static android.graphics.Bitmap D0(com.annimon.stream.Optional<GameCard> card, com.fennelio.logic.client.data.models.GameCardViewModel model,
                                             base.app.debertz.client.game.context.data.GameContext context) {
        return context.cardBitmaps.getCardBitmap(model.isOpenCard() && card.isPresent() ? card.get() : new GameCard(GameCard.SHIRT));
    }

    /** The game screen's window without the system bars (they come back with a swipe). */
    public static void z2(android.view.Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Sets the screen's background picture from the device (its uri), on the given colour. */
    public static void V2(ImageView view, android.net.Uri uri, Integer color, Context context) {
        if (color != null) {
            view.setBackgroundColor(color);
        }
        Glide.with(context).load(uri).into(view);
    }

    /** The game screen's style for the settings' theme. */
    public static int s1(core.platform.game.feature.presentation.ui.settings.ThemeMode mode) {
        return mode == core.platform.game.feature.presentation.ui.settings.ThemeMode.NIGHT
                ? com.norbenor.app.game.R.style.GameTheme_Night : com.norbenor.app.game.R.style.GameTheme_Day;
    }
}
