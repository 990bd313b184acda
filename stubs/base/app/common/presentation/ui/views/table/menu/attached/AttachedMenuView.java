// Stand-in for the card-layout library (not served): a menu attached to the end of a hand of cards.
// Its items (MenuItemView children) sit on an arc from startAngle to endAngle (degrees, 0 to the
// right, negative upwards) around its anchor: the bottom right or left corner, or the bottom middle
// when the hand is spread. Shown, the items not ignored and not hideIfMenuShown fly out of the
// anchor; hidden, only those showByDefault stay. A tap on an item goes to the click listener.
package base.app.common.presentation.ui.views.table.menu.attached;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.norbenor.game.common.presentation.ui.views.menu.attached.MenuItemView;

import java.util.ArrayList;
import java.util.List;

public class AttachedMenuView extends FrameLayout {
    public int startAngle;
    public int endAngle;
    public boolean attachedOnTheRight;
    public boolean attachedOnSpreed;
    public boolean shown;
    public OnMenuItemClickListener onMenuItemClickListener;
    public final List<MenuItemView> items = new ArrayList<>();
    public final IconViewParams iconViewParams;
    public AnimatorSet animator;

    /** The size of an item's icon. */
    public static class IconViewParams {
        public final int width;
        public final int height;

        public IconViewParams(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public AttachedMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        iconViewParams = new IconViewParams(size, size);
        setClipChildren(false);
        setMenuPosition(false, false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof MenuItemView) {
            MenuItemView item = (MenuItemView) child;
            items.add(item);
            item.setIconViewParams(iconViewParams);
            item.setOnClickListener(view -> {
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(item);
                }
            });
            item.setVisibility(isItemShown(item) ? VISIBLE : GONE);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public void setEndAngle(int endAngle) {
        this.endAngle = endAngle;
    }

    /** The anchor's corner (or the middle when spread) and the arc that goes with it. */
    public void setMenuPosition(boolean onTheRight, boolean onSpread) {
        attachedOnTheRight = onTheRight;
        attachedOnSpreed = onSpread;
        setStartAngle(onSpread ? -45 : onTheRight ? -90 : 0);
        setEndAngle(onSpread ? -135 : onTheRight ? -180 : -90);
        requestLayout();
    }

    public void setAttachedMenuOnTheRight(boolean onTheRight) {
        setMenuPosition(onTheRight, attachedOnSpreed);
    }

    public void setAttachedMenuOnSpreed(boolean spreed) {
        setMenuPosition(attachedOnTheRight, spreed);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (MenuItemView item : items) {
            item.setEnabled(enabled);
        }
    }

    public com.norbenor.animation.listeners.AnimationResultListener show(boolean animate) {
        shown = true;
        return place(animate, new com.norbenor.animation.listeners.AnimationResultListener());
    }

    public com.norbenor.animation.listeners.AnimationResultListener hide(boolean animate) {
        shown = false;
        return place(animate, new com.norbenor.animation.listeners.AnimationResultListener());
    }

    /** Moves the shown items to the arc's current angles. */
    public com.cardgame.common.animation.AnimationResultListener applyMenuAngles(boolean animate) {
        return place(animate, new com.cardgame.common.animation.AnimationResultListener());
    }

    public boolean isItemShown(MenuItemView item) {
        return !item.ignore && (shown ? !item.hideIfMenuShown : item.showByDefault);
    }

    /** Each item on its place of the arc, or back in the anchor when it is not shown. */
    public <L extends AnimatorListenerAdapter> L place(boolean animate, L result) {
        if (animator != null) {
            animator.cancel();
        }
        List<MenuItemView> visible = new ArrayList<>();
        for (MenuItemView item : items) {
            if (isItemShown(item)) {
                visible.add(item);
            }
        }
        int itemSize = 0;
        for (MenuItemView item : items) {
            itemSize = Math.max(itemSize, Math.max(item.getMeasuredWidth(), item.getMeasuredHeight()));
        }
        float radius = Math.max(0, Math.min(attachedOnSpreed ? getWidth() / 2 : getWidth(), getHeight()) - itemSize);
        boolean animated = animate && getWidth() > 0;
        List<Animator> moves = new ArrayList<>();
        for (MenuItemView item : items) {
            int index = visible.indexOf(item);
            boolean show = index >= 0;
            double angle = Math.toRadians(visible.size() < 2 ? (startAngle + endAngle) / 2.0
                    : startAngle + (endAngle - startAngle) * index / (double) (visible.size() - 1));
            float x = show ? (float) (radius * Math.cos(angle)) : 0;
            float y = show ? (float) (radius * Math.sin(angle)) : 0;
            if (!animated) {
                item.setTranslationX(x);
                item.setTranslationY(y);
                item.setScaleX(1);
                item.setScaleY(1);
                item.setVisibility(show ? VISIBLE : GONE);
                continue;
            }
            if (!show && item.getVisibility() == GONE) {
                continue;
            }
            if (show && item.getVisibility() == GONE) {
                item.setTranslationX(0);
                item.setTranslationY(0);
                item.setScaleX(0);
                item.setScaleY(0);
                item.setVisibility(VISIBLE);
            }
            Animator move = ObjectAnimator.ofPropertyValuesHolder(item,
                    PropertyValuesHolder.ofFloat(TRANSLATION_X, x), PropertyValuesHolder.ofFloat(TRANSLATION_Y, y),
                    PropertyValuesHolder.ofFloat(SCALE_X, show ? 1 : 0), PropertyValuesHolder.ofFloat(SCALE_Y, show ? 1 : 0));
            move.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isItemShown(item)) {
                        item.setVisibility(GONE);
                    }
                }
            });
            moves.add(move);
        }
        if (moves.isEmpty()) {
            if (result != null) {
                result.onAnimationEnd(null);
            }
            return result;
        }
        animator = new AnimatorSet();
        animator.playTogether(moves);
        animator.addListener(result);
        animator.start();
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int x = attachedOnSpreed ? width / 2 : attachedOnTheRight ? width - childWidth / 2 : childWidth / 2;
            int y = height - childHeight / 2;
            child.layout(x - childWidth / 2, y - childHeight / 2, x - childWidth / 2 + childWidth, y - childHeight / 2 + childHeight);
        }
        if (animator == null || !animator.isRunning()) {
            place(false, null);
        }
    }
}
