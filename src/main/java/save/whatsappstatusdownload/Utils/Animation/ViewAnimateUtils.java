/*
 * Static helpers that start animations on Android views: a press-shrink effect, fades, zooms, red
 * colour flashes, rotations, slide-in and slide-out, staggered bounces, a thread-driven progress
 * fill, group moves and a circular reveal. Most helpers build a fresh Animation or Animator, start
 * it at once and pass its end callback on to AnimationDoneListener, ExpandCollapseListener or
 * ActivityTransitionUtils.AnimationCompleteListener. No state is kept between calls. Some helpers
 * return the started animator so the caller can cancel it later. Many return quietly on a null
 * view, but fadeOutViewAnimation, the expand and collapse helpers and the progress helper call the
 * view without a null check.
 */
package save.whatsappstatusdownload.Utils.Animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import save.whatsappstatusdownload.R;

public class ViewAnimateUtils {

    /**
     * Callback for zoomOutWithListener and zoomInWithListener; it is called from both the end and
     * the repeat callbacks of the scale animation.
     */
    public interface AnimationDoneListener {
        void onAnimationDone();
    }

    /**
     * Callback for the slide helpers, called from the end callback of the view's
     * ViewPropertyAnimator after the final visibility and position are set.
     */
    public interface ExpandCollapseListener {
        void onAnimationDone();
    }

    /**
     * Press strength for setOnTouchZoomOutListener: SMALL, NORMAL, BIG and EXTRA_BIG map to scale
     * factors 0.99, 0.97, 0.95 and 0.90.
     */
    public enum ScaleSize {SMALL, NORMAL, BIG, EXTRA_BIG}

    /**
     * scaleSize must not be null, because a switch on a null enum throws NullPointerException. All
     * four constants are handled, so the 0.99 starting value is always replaced.
     */
    public static void setOnTouchZoomOutListener(View view, ScaleSize scaleSize) {
        if (view != null) {
            float scale = 0.99f;
            switch (scaleSize) {
                case SMALL:
                    scale = 0.99f;
                    break;
                case NORMAL:
                    scale = 0.97f;
                    break;
                case BIG:
                    scale = 0.95f;
                    break;
                case EXTRA_BIG:
                    scale = 0.90f;
                    break;
            }
            setOnTouchZoomOutListener(view, scale);
        }
    }

    public static void setOnTouchZoomOutListener(View view, float scale) {
        if (view != null) {
            // Scales both axes around the view's centre. With 0.97 on a 200 px wide view, it
            // shrinks to 194 px, giving up 3 px on each side.
            final Animation anim = new ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // fillAfter keeps the view shrunk while the finger stays down, and clearAnimation on
            // ACTION_UP or ACTION_CANCEL restores it. Setting this listener replaces any touch
            // listener already on the view.
            anim.setFillAfter(true);
            anim.setDuration(50);
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            view.startAnimation(anim);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            view.clearAnimation();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling, such as click listeners, still gets the event.
                    return false;
                }
            });
        }
    }

    public static void fadeOutViewAnimation(Context context, final View view) {

        // android.R.anim.fade_out does not hold its last frame, so without the visibility change
        // below the view would appear again at full opacity.
        Animation fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        // setAnimation attaches the animation without calling startAnimation, so it plays when the
        // view is next drawn. The listener is added after this but before any frame runs.
        view.setAnimation(fadeOut);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static void zoomOutWithListener(View view, final AnimationDoneListener listener) {
        if (view != null) {
            // Shrinks from full size to nothing around the centre in 100 ms. fillAfter holds the
            // zero scale, so the view stays invisible on screen while its visibility flag does not
            // change.
            Animation animation = new ScaleAnimation(
                    1f, 0.0f, 1f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(100);
            view.startAnimation(animation);
            // The listener is attached after startAnimation. The animation runs on later frames,
            // so the end callback still reaches it.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationDone();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationDone();
                    }
                }
            });
        }
    }

    public static void zoomInWithListener(View view, final AnimationDoneListener listener) {
        if (view != null) {
            // Grows from zero to full size around the centre. fillAfter holds the final full-size
            // frame until the view's animation is cleared.
            Animation animation = new ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(100);
            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                    if (listener != null) {
                        listener.onAnimationDone();
                    }
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    if (listener != null) {
                        listener.onAnimationDone();
                    }
                }
            });
        }
    }

    public static void setShakeRotateViewAnimation(Context context, View view) {
        if (view != null) {
            // Loads an animation resource of the app and starts it at once. The other bounce
            // helpers below work the same way with their own resource.
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_buzz_rotate));
        }
    }

    public static void setBounceZoomAnimation(Context context, View view) {
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce_zoom_in));
        }
    }

    public static void setBounceZoomExtraAnimation(Context context, View view) {
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_bounce_in_extra));
        }
    }

    public static void setFadeInOutBackgroundRedColorAnimation(final Context context, final View view) {
        setFadeInOutBackgroundRedColorAnimation(context, view, false);
    }

    public static void setFadeInOutBackgroundRedColorAnimation(final Context context, final View view, final boolean isSetSelectableItemBackground) {
        if (view != null) {
            // Only a ColorDrawable gives a colour to return to. Any other or null background
            // starts from 0, which is fully transparent, so the flash fades from red to
            // transparent.
            Drawable background = view.getBackground();
            int currentBackColor = 0;
            if (background instanceof ColorDrawable)
                currentBackColor = ((ColorDrawable) background).getColor();
            // The "backgroundColor" property makes ObjectAnimator call View.setBackgroundColor
            // each frame. ArgbEvaluator blends each ARGB channel from holo red light to the
            // captured colour over 1.5 s.
            ObjectAnimator backgroundColorFade = ObjectAnimator.ofObject(
                    view,
                    "backgroundColor",
                    new ArgbEvaluator(),
                    ContextCompat.getColor(context, android.R.color.holo_red_light),
                    currentBackColor);
            backgroundColorFade.setDuration(1500);
            backgroundColorFade.start();



            // The listener is attached after start() on the same thread, well before the 1.5 s
            // end, so onAnimationEnd still reaches it.
            backgroundColorFade.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When requested, the plain colour left by the fade is replaced by the theme's
                    // selectableItemBackground drawable, so the view gets its press feedback back.
                    if (isSetSelectableItemBackground) {
                        TypedValue typedValue = new TypedValue();
                        // With resolveRefs true, the attribute resolves to a drawable resource id
                        // in typedValue.resourceId, which setBackgroundResource then loads.
                        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                        view.setBackgroundResource(typedValue.resourceId);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    public static void setFadeInOutTextRedColorAnimation(final Context context, final View view) {
        // Views that are not TextViews are ignored without any effect.
        if (view != null && view instanceof TextView) {
            TextView textView = (TextView) view;
            // The current text and hint colours are captured first, so each fade ends on the
            // colour the view had before the flash.
            int textColor = textView.getCurrentTextColor();
            int hintColor = textView.getCurrentHintTextColor();

            // Two separate animators with the same 1.5 s duration are started one after the other,
            // so the text and the hint fade from red together.
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                    ContextCompat.getColor(context, android.R.color.holo_red_light), textColor);
            valueAnimator.setDuration(1500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // ofObject delivers Object values; ArgbEvaluator produces Integer colours, so
                    // the cast is always to Integer.
                    textView.setTextColor((Integer) animator.getAnimatedValue());
                }
            });
            valueAnimator.start();

            ValueAnimator valueAnimatorHint = ValueAnimator.ofObject(new ArgbEvaluator(),
                    ContextCompat.getColor(context, android.R.color.holo_red_light), hintColor);
            valueAnimatorHint.setDuration(1500);
            valueAnimatorHint.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    textView.setHintTextColor((Integer) animator.getAnimatedValue());
                }
            });
            valueAnimatorHint.start();
        }
    }

    /**
     * values are colour ints boxed as Object and passed to ObjectAnimator unchanged. With red and
     * then blue and a duration of 900, the text moves from red to blue over 900 ms through
     * TextView.setTextColor.
     */
    public static void setFadeInOutTextCustomColorAnimation(View view, long duration, Object... values) {
        if (view != null && view instanceof TextView) {
            ObjectAnimator colorFade = ObjectAnimator.ofObject(
                    view,
                    "textColor",
                    new ArgbEvaluator(),
                    values);
            colorFade.setDuration(duration);
            colorFade.start();

        }
    }

    public static ObjectAnimator setBackgroundColorChangeAnimation(final Context context, final View view, long duration, boolean repeat, Object... values) {
        // Same as the full overload, but the background is never replaced by
        // selectableItemBackground at the end.
        return setBackgroundColorChangeAnimation(context, view, duration, repeat, false, values);
    }

    public static ObjectAnimator setBackgroundColorChangeAnimation(final Context context, final View view, long duration, boolean repeat, final boolean isSetSelectableItemBackground, Object... values) {
        if (view != null) {
            // values act as colour keyframes spread evenly over duration. Three colours give two
            // equal halves: first to second, then second to third.
            ObjectAnimator colorFade = ObjectAnimator.ofObject(
                    view,
                    "backgroundColor",
                    new ArgbEvaluator(),
                    values);
            colorFade.setDuration(duration);
            // With repeat, the cycle restarts forever at the first colour, at constant speed.
            // Without it, the animation plays once with the animator's default easing.
            if (repeat) {
                // An infinite animator never ends by itself. onAnimationEnd, and with it the
                // selectable background restore, runs only after the caller stops the returned
                // animator.
                colorFade.setRepeatCount(ObjectAnimator.INFINITE);
                colorFade.setRepeatMode(ObjectAnimator.RESTART);
                colorFade.setInterpolator(new LinearInterpolator());
            }

            colorFade.start();

            colorFade.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isSetSelectableItemBackground) {
                        TypedValue typedValue = new TypedValue();
                        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                        view.setBackgroundResource(typedValue.resourceId);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Returned so the caller can cancel or end the animation, which matters most when
            // repeat is set. The method returns null only for a null view.
            return colorFade;
        }
        return null;
    }

    public static ObjectAnimator continuouslyRotateViewAnimation(View view, final long duration, final boolean repeat) {
        if (view != null) {
            // Turns a full 360 degrees. 0 and 360 degrees look the same, so repeated RESTART
            // cycles join without a visible jump.
            return continuouslyRotateViewAnimation(view, duration, repeat, 0f, 360f);
        }
        return null;
    }

    public static ObjectAnimator continuouslyRotateViewAnimation(View view, final long duration, final boolean repeat, float from, float to) {
        if (view != null) {
            // "rotation" is in degrees around the view's pivot. A linear interpolator keeps the
            // speed steady. With a duration of 1000, the view makes one turn per second.
            ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(view, "rotation", from, to);
            if (repeat) {
                rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
                rotateAnimation.setRepeatMode(ObjectAnimator.RESTART);
            }
            rotateAnimation.setDuration(duration);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.start();
            return rotateAnimation;
        }
        return null;
    }

    public static void viewExpandBottomToTopAnimation(final View view, final int durationMilliSecond, final ExpandCollapseListener listener) {
        // The view is made visible first so that it takes part in layout and can get a real
        // height.
        view.setVisibility(View.VISIBLE);

        // A height of 0 means the view has not been laid out yet, for example right after being
        // GONE. The slide is then posted so it runs after the next layout pass and uses the
        // measured height.
        if (view.getHeight() > 0) {
            slideUpNow(view, durationMilliSecond, listener);
        } else {
            view.post(new Runnable() {
                @Override
                public void run() {
                    slideUpNow(view, durationMilliSecond, listener);
                }
            });

        }
    }

    private static void slideUpNow(final View view, final int durationMilliSecond, final ExpandCollapseListener listener) {
        // The view starts one full height below its place and slides up to 0. A 300 px tall view
        // starts at translationY 300.
        view.setTranslationY(view.getHeight());
        // view.animate() returns the view's single ViewPropertyAnimator, and its interpolator and
        // listener carry over to later animate() calls. This slide sets no interpolator, so after
        // a collapse it uses FastOutSlowIn.
        view.animate()
                .translationY(0)
                .setDuration(durationMilliSecond)
                .alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                                 @Override
                                 public void onAnimationEnd(Animator animation) {
                                     // The end callback sets VISIBLE and full alpha so the view is
                                     // shown fully when the listener runs, whatever alpha it had
                                     // when the slide started.
                                     view.setVisibility(View.VISIBLE);
                                     view.setAlpha(1f);
                                     if (listener != null) listener.onAnimationDone();
                                 }
                             }
                );
    }


    public static void viewCollapseTopToBottomAnimation(final View view, final int durationMilliSecond, final ExpandCollapseListener listener) {
        // Slides the view down by its own height, measured when the call is made. If the height is
        // 0, the view does not move before it is hidden.
        view.animate()
                .setInterpolator(new FastOutSlowInInterpolator())
                .translationY(view.getHeight())
                .setDuration(durationMilliSecond)
                .setListener(new AnimatorListenerAdapter() {
                                 @Override
                                 public void onAnimationEnd(Animator animation) {
                                     // After the slide, GONE takes the view out of the layout and
                                     // translationY is reset to 0, so a later expand starts again
                                     // from the view's real position.
                                     view.setVisibility(View.GONE);
                                     view.setTranslationY(0);
                                     if (listener != null) listener.onAnimationDone();
                                 }
                             }
                );

    }

    //sequential bounce zoom animation
    public static void sequentialBounceZoomAnimation(final Context context, long delayMilliSecond, final View... views) {
        // An empty or null array does nothing. Each view gets its own animation instance, so each
        // can have its own start offset.
        if (views != null && views.length > 0) {
            List<Animation> animationList = new ArrayList<>();
            long nextDelay = 0;
            boolean isFirst = true;
            for (int i = 0; i < views.length; i++) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce_zoom_in);
                if (isFirst) {
                    isFirst = false;
                } else {
                    nextDelay += delayMilliSecond;
                }
                animation.setStartOffset(nextDelay);
                animationList.add(animation);
            }

            for (int i = 0; i < views.length; i++) {
                // setAnimation attaches without starting at once, so each bounce begins on the
                // view's next draw plus its offset. A null element in views throws
                // NullPointerException here.
                views[i].setAnimation(animationList.get(i));
            }
        }
    }

    //for example ProgressBarHorizontalAnimation(pb, 10, 90, 20);
    public static void ProgressBarHorizontalAnimation(final ProgressBar progressBar, final int start, final int end, final int speed) {
        // The loop runs on a new background thread so the sleeps do not block the caller. For
        // example, (pb, 10, 90, 20) makes 80 steps of 20 ms, about 1.6 s, and the last value set
        // is 89, because end is excluded.
        Thread thread = new Thread() {
            @Override
            public void run() {
                for (int i = start; i < end; i++) {
                    try {
                        Thread.sleep(speed);
                        progressBar.setProgress(i);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        thread.start();
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static ViewPropertyAnimator getStepMoveAnimation(final ImageView view, float startX, float startY, final float endX, final float endY,
                                                            int durationMillis, int startDelayPercent) {
        // x and y are absolute positions within the parent. The returned ViewPropertyAnimator is
        // not started here explicitly; ViewPropertyAnimator starts by itself on the next frame
        // unless its settings are changed first.
        ViewPropertyAnimator animation = view.animate().x(endX)
                .y(endY)
                .alphaBy(1)
                .setDuration(durationMillis);

        // The end action places the view exactly at (endX, endY) after the last frame.
        animation.withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setX(endX);
                view.setY(endY);
            }
        });

        // Just before the move begins, the start action makes the view visible and nearly
        // transparent.
        animation.withStartAction(new Runnable() {
            @Override
            public void run() {
                view.setAlpha(0.1f);
                view.setVisibility(View.VISIBLE);
            }
        });

        return animation;
    }


    public static void moveViewsFromXY(float x, float y, View... views) {
        try {
            // Below Lollipop, the method does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                //Check layout params compatibility
                List<RelativeLayout.LayoutParams> layoutParamsList = new ArrayList<>();
                // The current X and Y of each view are saved before anything moves; they are the
                // targets the views animate back to.
                List<Float> viewsXStatus = new ArrayList<>();
                List<Float> viewsYStatus = new ArrayList<>();

                for (int i = 0; i < views.length; i++) {
                    // The cast throws ClassCastException when a view's parent params are not
                    // RelativeLayout.LayoutParams. The catch below then prints the stack trace, no
                    // view has moved yet and no AnimatorSet is started.
                    layoutParamsList.add((RelativeLayout.LayoutParams) views[i].getLayoutParams());
                    viewsXStatus.add(views[i].getX());
                    viewsYStatus.add(views[i].getY());
                }

                //Use Object Animator to pop them up from under the button to replace original layout position
                List<ObjectAnimator> animatorList = new ArrayList<ObjectAnimator>();
                for (int i = 0; i < views.length; i++) {
                    // Each view jumps to (x, y) first, once every cast above has passed, and the
                    // single-value animators take that as their start. They then move each view
                    // back to the X/Y captured above.
                    views[i].setX(x);
                    views[i].setY(y);
                    animatorList.add(ObjectAnimator.ofFloat(views[i], "x", viewsXStatus.get(i)));
                    animatorList.add(ObjectAnimator.ofFloat(views[i], "y", viewsYStatus.get(i)));
                }

                ObjectAnimator[] objectAnimators = new ObjectAnimator[animatorList.size()];
                // The list is copied into an array because playTogether takes varargs.
                objectAnimators = animatorList.toArray(objectAnimators);

                AnimatorSet animation = new AnimatorSet();
                // All X and Y animators run at once with the ObjectAnimator default duration, so
                // every view flies from (x, y) back to its own place.
                animation.playTogether(objectAnimators);
                animation.start();

                //re-sets the layout params that are used before animation
                for (int i = 0; i < views.length; i++) {
                    // Each view gets the same params object it had before, which requests a new
                    // layout of the view.
                    views[i].setLayoutParams(layoutParamsList.get(i));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void moveViewsToXY(float x, float y, View... views) {
        try {
            // Below Lollipop, the method does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                //Check layout params compatibility
                List<RelativeLayout.LayoutParams> layoutParamsList = new ArrayList<>();
                List<Float> viewsXStatus = new ArrayList<>();
                List<Float> viewsYStatus = new ArrayList<>();

                for (int i = 0; i < views.length; i++) {
                    // The cast throws ClassCastException for a view whose params are not
                    // RelativeLayout.LayoutParams. The catch below prints it, and no animation
                    // starts.
                    layoutParamsList.add((RelativeLayout.LayoutParams) views[i].getLayoutParams());
                    viewsXStatus.add(views[i].getX());
                    viewsYStatus.add(views[i].getY());
                }

                //Use Object Animator to move them from their layout position to the given position
                List<ObjectAnimator> animatorList = new ArrayList<ObjectAnimator>();
                for (int i = 0; i < views.length; i++) {
                    // Single-value animators start from each view's current X and Y, so all views
                    // move toward the same point (x, y).
                    animatorList.add(ObjectAnimator.ofFloat(views[i], "x", x));
                    animatorList.add(ObjectAnimator.ofFloat(views[i], "y", y));
                }

                ObjectAnimator[] objectAnimators = new ObjectAnimator[animatorList.size()];
                objectAnimators = animatorList.toArray(objectAnimators);

                AnimatorSet animation = new AnimatorSet();
                animation.playTogether(objectAnimators);
                // All animators play together with the default duration, so every view arrives at
                // (x, y) at the same moment.
                animation.start();

                //re-sets the layout params that are used before animation
                for (int i = 0; i < views.length; i++) {
                    views[i].setLayoutParams(layoutParamsList.get(i));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Animator circularRevealAnimation(View triggerView, View revealView, long revealDuration, final ActivityTransitionUtils.AnimationCompleteListener listener) {
        Animator mCircularReveal = null;

        // Nothing happens and null is returned unless both views exist and revealDuration is
        // positive.
        if (triggerView != null && revealView != null && revealDuration > 0) {
            final int[] location = new int[2];
            triggerView.getLocationOnScreen(location);
            // Moves the screen location from the top-left corner to the centre of triggerView,
            // then makes it relative to revealView, as createCircularReveal takes it.
            final int[] revealLocation = new int[2];
            revealView.getLocationOnScreen(revealLocation);
            // Example: a trigger at screen (100, 500), 80×80 in size, and a reveal view at screen
            // (0, 200) give a centre at (140, 340) in revealView's coordinates.
            location[0] += triggerView.getWidth() / 2 - revealLocation[0]; // X
            location[1] += triggerView.getHeight() / 2 - revealLocation[1]; // Y

            mCircularReveal = ViewAnimationUtils.createCircularReveal(revealView,// Your root view
                    location[0], // Centre X
                    location[1], // Centre Y
                    0, // Start radius
                    (int) Math.hypot(revealView.getWidth(), revealView.getHeight())); // End radius

            mCircularReveal.setDuration(revealDuration);
            mCircularReveal.setInterpolator(new AccelerateDecelerateInterpolator());

            // Make the view visible
            revealView.setVisibility(View.VISIBLE);

            mCircularReveal.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (listener != null) {
                        listener.onAnimationDone();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // The end callback that follows a cancel then no longer reaches this listener,
                    // so the completion is reported once.
                    animator.removeListener(this);
                    if (listener != null) {
                        listener.onAnimationDone();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    // A repeat also reports completion. The listener therefore gets
                    // onAnimationDone from the end, cancel or repeat callbacks.
                    if (listener != null) {
                        listener.onAnimationDone();
                    }
                }
            });
            mCircularReveal.start();
        }

        // This is the started reveal, or null if a precondition failed. The caller can cancel it,
        // which leads to one completion callback.
        return mCircularReveal;
    }

}
