/*
 * Draws floating heart particles that rise from the bottom of the view and fade out, driven by an
 * endlessly repeating 1.5-second phase animation. Each animation update turns the phase advance
 * into phaseDelta, which onDraw hands to two HeartFactory queues that move, draw and expire their
 * particles. addHeart puts a heart in the immediate queue and raises activeCount; releaseHeart
 * lowers that count and only queues a heart in the gradually revealed little queue when the count
 * is zero. Heart bitmaps are rasterised from drawables on first use, and one Paint and one Random
 * are shared by both queues.
 */
package tv.every.delishkitchen.features.live.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import res.ColorResources;
import res.DrawableResources;

public final class LikeFloatingView extends View {
    public static final LikeFloatingView.Companion Companion = new LikeFloatingView.Companion(null);
    private static final int ALPHA = 255;
    /**
     * Scale applied to every heart bitmap when drawn, so hearts appear at 35% of their drawable
     * size.
     */
    private static final float HEART_EASE = 0.35F;
    /**
     * Last canvas width seen by onDraw; heart x positions are picked from it, and it is 0 until
     * the first draw.
     */
    private int viewWidth;
    /**
     * Counts addHeart calls not yet matched by releaseHeart, floored at zero.
     */
    private int activeCount;
    private ObjectAnimator animator;
    /**
     * How far the phase moved since the previous update, wrapping from 1 back to 0; particles lose
     * this much lifetime per draw.
     */
    private float phaseDelta;
    private float phase;
    private final Random random = new Random();
    private final Paint paint;
    private final Lazy heartOwnBitmap$delegate;
    private final Lazy heartOwnOutlineBitmap$delegate;
    private final Lazy heartFillBitmap$delegate;
    private final Lazy heartOutlineBitmap$delegate;
    private final List colorFilters;
    private final HeartFactory immediateQueue;
    private final HeartFactory littleQueue;

    public LikeFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public static final Bitmap bitmapOf(LikeFloatingView view, int id) {
        return view.drawableToBitmap(id);
    }

    /**
     * your picks the filled or outline bitmap by parity and filter picks one of the two tint
     * filters by remainder, so draws of 0 to 99 choose each about evenly; lifetime serves as both
     * starting and maximum lifetime.
     */
    private final Particle createHeart(float lifetime, float y, float x, int your, int filter) {
        Bitmap bitmap = your % 2 == 0 ? this.getHeartFillBitmap() : this.getHeartOutlineBitmap();
        List colorFilters = this.colorFilters;
        LightingColorFilter colorFilter = (LightingColorFilter) colorFilters.get(filter % colorFilters.size());
        return new Particle(bitmap, lifetime, colorFilter, y, HEART_EASE, ALPHA, lifetime, x, 0.0F, 256, null);
    }

    /**
     * Own hearts use their own bitmaps and a null colour filter, which also clears any filter left
     * on the shared paint.
     */
    private final Particle createOwnHeart(float lifetime, float y, float x, int your) {
        Bitmap bitmap = your % 2 == 0 ? this.getHeartOwnBitmap() : this.getHeartOwnOutlineBitmap();
        return new Particle(bitmap, lifetime, null, y, HEART_EASE, ALPHA, lifetime, x, 0.0F, 256, null);
    }

    private final Particle createRandomHeart(boolean own) {
        Particle particle = null;
        try {
            // Lifetime is 1 to 3 phase units, about 1.5 to 4.5 seconds at one unit per 1.5 s
            // cycle; x starts between a sixth and half of the width, e.g. width 600 gives
            // nextInt(200) + 100, so 100 to 299.
            float lifetimeRandom = this.random.nextFloat() * 2.0F + 1.0F;
            float yRandom = this.random.nextInt(60) - 30;
            float xRandom = this.random.nextInt(this.viewWidth / 3) + this.viewWidth / 6.0F;
            int your = this.random.nextInt(100);
            int filter = this.random.nextInt(100);
            particle = own ? this.createOwnHeart(lifetimeRandom, yRandom, xRandom, your)
                    : this.createHeart(lifetimeRandom, yRandom, xRandom, your, filter);
        } catch (Exception e) {
            // no heart is made when this fails, e.g. before the first draw has set the width
        }

        return particle;
    }

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB_8888 bitmap by drawing it over the
     * whole bitmap through a canvas.
     */
    private final Bitmap drawableToBitmap(int id) {
        Bitmap bitmap;
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), id);
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888);
        }

        return bitmap;
    }

    private final Bitmap getHeartFillBitmap() {
        return (Bitmap) this.heartFillBitmap$delegate.getValue();
    }

    private final Bitmap getHeartOutlineBitmap() {
        return (Bitmap) this.heartOutlineBitmap$delegate.getValue();
    }

    private final Bitmap getHeartOwnBitmap() {
        return (Bitmap) this.heartOwnBitmap$delegate.getValue();
    }

    private final Bitmap getHeartOwnOutlineBitmap() {
        return (Bitmap) this.heartOwnOutlineBitmap$delegate.getValue();
    }

    /**
     * Stops any running animator before making a new one so a single phase animator drives the
     * view; the new one ramps phase from 0 to 1 linearly over 1500 ms and repeats forever from 0
     * (repeat count -1 is infinite, mode 1 restarts).
     */
    private final void startAnimation() {
        Animator current = this.animator;
        if (current != null && current.isRunning()) {
            current.end();
            current.cancel();
            this.clearAnimation();
        }

        // Each animated "phase" value is passed to setPhase(float) by the update listener
        ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(this, "phase", new float[]{0.0F, 1.0F});
        phaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LikeFloatingView.this.setPhase((Float) animation.getAnimatedValue());
            }
        });
        phaseAnimator.setDuration(1500L);
        phaseAnimator.setRepeatCount(-1);
        phaseAnimator.setRepeatMode(1);
        phaseAnimator.setInterpolator(new LinearInterpolator());
        this.animator = phaseAnimator;
        phaseAnimator.start();
    }

    /**
     * Works out phaseDelta across the wrap: from 0.2 to 0.3 gives 0.1, and from 0.95 back to 0.05
     * gives 1 - 0.95 + 0.05 = 0.1; invalidate then schedules a redraw.
     */
    private final void setPhase(float phase) {
        float previous = this.phase;
        this.phaseDelta = phase - previous > 0.0F ? phase - previous : 1.0F - previous + phase;
        this.phase = phase;
        this.invalidate();
    }

    /**
     * Skips when the little queue holds 100 hearts. A heart is queued only while activeCount is
     * zero, so after two addHeart calls the next two releaseHeart calls only count down and the
     * third one queues a heart.
     */
    public final void releaseHeart() {
        if (this.littleQueue.isFull()) {
            return;
        }
        Particle particle = this.createRandomHeart(false);
        if (this.activeCount == 0) {
            this.littleQueue.add(particle);
        }
        if (--this.activeCount < 0) {
            this.activeCount = 0;
        }
    }

    /**
     * Own hearts go to the immediate queue and are drawn on the next frame; when that queue holds
     * 100, the call returns without counting.
     */
    public final void addHeart() {
        if (this.immediateQueue.isFull()) {
            return;
        }
        Particle particle = this.createRandomHeart(true);
        this.immediateQueue.add(particle);
        ++this.activeCount;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the phase animation when the view returns to a window, since detaching cancels
        // it.
        if (this.animator == null || !this.animator.isRunning()) {
            this.startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.animator != null) {
            this.animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width is cached here for createRandomHeart; the little queue is drawn first, so
        // immediate-queue hearts are painted over it.
        if (canvas != null) {
            int height = canvas.getHeight();
            int width = this.viewWidth = canvas.getWidth();
            this.littleQueue.drawAll(canvas, width, height, this.phaseDelta);
            this.immediateQueue.drawAll(canvas, this.viewWidth, height, this.phaseDelta);
        }

        super.onDraw(canvas);
    }

    /**
     * Fills defaults from the mask bits: bit 2 replaces attrs with null and bit 4 replaces
     * defStyle with 0; the two-argument constructor passes 4.
     */
    public LikeFloatingView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public LikeFloatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Paint heartPaint = new Paint();
        heartPaint.setAntiAlias(true);
        this.paint = heartPaint;
        this.heartOwnBitmap$delegate = LazyKt.lazy(new Function0<Bitmap>() {
            @Override
            public Bitmap invoke() {
                return LikeFloatingView.this.drawableToBitmap(DrawableResources.HEART_OWN);
            }
        });
        this.heartOwnOutlineBitmap$delegate = LazyKt.lazy(new Function0<Bitmap>() {
            @Override
            public Bitmap invoke() {
                return LikeFloatingView.this.drawableToBitmap(DrawableResources.HEART_OWN_OUTLINE);
            }
        });
        this.heartFillBitmap$delegate = LazyKt.lazy(new Function0<Bitmap>() {
            @Override
            public Bitmap invoke() {
                return LikeFloatingView.this.drawableToBitmap(DrawableResources.HEART_FILL);
            }
        });
        this.heartOutlineBitmap$delegate = LazyKt.lazy(new Function0<Bitmap>() {
            @Override
            public Bitmap invoke() {
                return LikeFloatingView.this.drawableToBitmap(DrawableResources.HEART_OUTLINE);
            }
        });
        // A LightingColorFilter with multiplier 0 and the colour as addend replaces a heart's
        // colour with that colour while the bitmap's alpha stays, giving the non-own hearts two
        // tints.
        this.colorFilters = CollectionsKt.listOf(new LightingColorFilter[]{
                new LightingColorFilter(0, ContextCompat.getColor(context, ColorResources.LIKE_HEART_PRIMARY)),
                new LightingColorFilter(0, ContextCompat.getColor(context, ColorResources.LIKE_HEART_SECONDARY))});
        this.immediateQueue = new HeartFactory(HeartFactory.Timing.IMMEDIATELY, this.paint, this.random);
        this.littleQueue = new HeartFactory(HeartFactory.Timing.LITTLE, this.paint, this.random);
        this.startAnimation();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * One heart: lifetime counts down from maxLifetime by phaseDelta per draw, and the ratio
     * lifetime / maxLifetime sets both its fade and its drawn height; x drifts by a random step
     * each draw.
     */
    public final class Particle {
        private final Bitmap bitmap;
        private final float maxLifetime;
        private final LightingColorFilter colorFilter;
        private float y;
        private final float scale;
        private final int alpha;
        private float lifetime;
        private float x;
        private final float ySpeed;

        public Particle(Bitmap bitmap, float maxLifetime, LightingColorFilter colorFilter, float y, float scale, int alpha, float lifetime, float x,
                float ySpeed) {
            this.bitmap = bitmap;
            this.maxLifetime = maxLifetime;
            this.colorFilter = colorFilter;
            this.y = y;
            this.scale = scale;
            this.alpha = alpha;
            this.lifetime = lifetime;
            this.x = x;
            this.ySpeed = ySpeed;
        }

        public final int getAlpha() {
            return this.alpha;
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        public final LightingColorFilter getColorFilter() {
            return this.colorFilter;
        }

        public final float getLifetime() {
            return this.lifetime;
        }

        public final float getMaxLifetime() {
            return this.maxLifetime;
        }

        public final float getX() {
            return this.x;
        }

        public final float getYSpeed() {
            return this.ySpeed;
        }

        public final float getY() {
            return this.y;
        }

        public final float getScale() {
            return this.scale;
        }

        public final void setLifetime(float lifetime) {
            this.lifetime = lifetime;
        }

        public final void setX(float x) {
            this.x = x;
        }

        public final void setY(float y) {
            this.y = y;
        }

        /**
         * Mask bit 0x100 (256) replaces ySpeed with 0; both heart builders pass 256, so their
         * hearts have a ySpeed of 0.
         */
        public Particle(Bitmap bitmap, float maxLifetime, LightingColorFilter colorFilter, float y, float scale, int alpha, float lifetime, float x,
                float ySpeed, int mask, DefaultConstructorMarker marker) {
            this(bitmap, maxLifetime, colorFilter, y, scale, alpha, lifetime, x, (mask & 0x100) != 0 ? 0.0F : ySpeed);
        }
    }

    /**
     * Holds up to 100 particles and draws them each frame; IMMEDIATELY draws every queued
     * particle, while LITTLE draws only the first visibleCount and raises that count over time at
     * emitRate per frame.
     */
    private static final class HeartFactory {
        /**
         * Hearts revealed per frame in LITTLE mode, set on each add to the queue size before
         * adding divided by 600.
         */
        private double emitRate;
        /**
         * Fractional progress toward the next reveal, carried between frames.
         */
        private double emitProgress;
        private int visibleCount;
        private final Timing timing;
        private final Paint paint;
        private final Random random;
        private final ArrayList<Particle> particles;

        public HeartFactory(Timing timing, Paint paint, Random random) {
            this.timing = timing;
            this.paint = paint;
            this.random = random;
            this.particles = new ArrayList<>();
        }

        /**
         * Moves x by a random step in [-1, 1), sets the shared paint's alpha and filter for this
         * heart, then draws it scaled; positions are divided by the scale because the canvas is
         * scaled first, so at lifetime 1 of 2, height 800 and scale 0.35 the bitmap's top lands at
         * 400 on screen.
         */
        private final void drawParticle(Canvas canvas, int width, int height, Particle particle, float phaseDelta) {
            particle.setX(particle.getX() + (this.random.nextFloat() * 2.0F - 1.0F));
            // Alpha fades linearly with remaining lifetime: 255 at full life, 128 at half.
            this.paint.setAlpha(Math.round(particle.getAlpha() * (particle.getLifetime() / particle.getMaxLifetime())));
            this.paint.setColorFilter(particle.getColorFilter());
            canvas.save();
            particle.setY(particle.getY() + particle.getYSpeed());
            canvas.scale(particle.getScale(), particle.getScale());
            canvas.drawBitmap(particle.getBitmap(), particle.getX() / particle.getScale(),
                    height * (particle.getLifetime() / particle.getMaxLifetime()) / particle.getScale(), this.paint);
            canvas.restore();
            // Lifetime drops after drawing, so a heart is removed only on a later frame once its
            // lifetime is below zero.
            particle.setLifetime(particle.getLifetime() - phaseDelta);
        }

        public final void add(Particle particle) {
            if (this.isFull()) {
                return;
            }
            if (particle != null) {
                // In LITTLE mode each add recomputes the reveal rate from the backlog and makes at
                // least one heart visible: with 60 queued the rate is 0.1, about one more heart
                // every ten frames.
                if (this.timing == Timing.LITTLE) {
                    this.emitRate = this.particles.size() / 600.0;
                    if (this.visibleCount < 1) {
                        this.visibleCount = 1;
                    }
                }
                this.particles.add(particle);
            }
        }

        public final boolean isFull() {
            return this.particles.size() >= 100;
        }

        public final void drawAll(Canvas canvas, int width, int height, float phaseDelta) {
            if (this.timing == Timing.LITTLE) {
                if (this.particles.size() > 0) {
                    // reveal queued hearts gradually instead of all at once
                    if (this.visibleCount < this.particles.size()) {
                        // Accumulates the rate each frame and, once past 1, reveals the whole part
                        // and keeps the fraction: 0.4 + 0.7 = 1.1 reveals one and leaves about
                        // 0.1.
                        double progress = this.emitProgress + this.emitRate;
                        this.emitProgress = progress;
                        if (progress > 1.0) {
                            this.visibleCount += (int) progress;
                            this.emitProgress = progress - (int) progress;
                        }
                    }
                    // take copies the first visibleCount particles, so expired ones can be removed
                    // from the list inside the loop; each removal also lowers visibleCount.
                    for (Particle particle : CollectionsKt.take(this.particles, this.visibleCount)) {
                        if (particle.getLifetime() < 0.0F) {
                            this.particles.remove(particle);
                            if (--this.visibleCount < 0) {
                                this.visibleCount = 0;
                            }
                            continue;
                        }
                        this.drawParticle(canvas, width, height, particle, phaseDelta);
                    }
                } else {
                    // An empty queue resets the reveal count, so the next add starts again from
                    // one.
                    this.visibleCount = 0;
                }
            } else {
                // Iterates a copy of the list so expired particles can be removed while looping.
                for (Particle particle : CollectionsKt.toList(this.particles)) {
                    if (particle.getLifetime() < 0.0F) {
                        this.particles.remove(particle);
                        continue;
                    }
                    this.drawParticle(canvas, width, height, particle, phaseDelta);
                }
            }
        }

        public enum Timing {
            IMMEDIATELY,
            LITTLE
        }
    }
}
