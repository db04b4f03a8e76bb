/*
 * Animates a set of dot views from the centre of this layout to the star positions of one of
 * twelve hard-coded constellations, then draws the constellation's connecting lines once the move
 * finishes. The constructor adds 22 hidden dot children; showSign picks a constellation, makes as
 * many dots visible as it has stars, and animates each dot's translation to its fractional
 * position scaled by the last size seen. onSizeChanged records that size, re-centres every dot
 * through its margins and replays showSign for the current sign, so positions follow resizing. The
 * linesVisible flag, cleared when a move starts and set when dot 0 finishes, decides whether
 * onDraw strokes the edges between star positions.
 */
package net.dorbetix.scoping.ui.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import net.dorbetix.scoping.R;
import model.SignKt;

/**
 * A view that shows the constellation of a sign.
 */
public class SkyView extends FrameLayout {
    /**
     * Indexed by sign minus one, so the twelve entries serve signs 1 to 12. Star x and y are
     * fractions of the view's width and height with 0,0 at the top-left, and each edge joins two
     * indices into its own constellation's star array. The largest entry has 22 stars, matching
     * the 22 child views addStars creates; a constellation with more stars would make getChildAt
     * return null for the extra ones in showSign.
     */
    private final SkyConstellation constellations[] = new SkyConstellation[]{
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.07f, .38f, 3),
                            new SkyStar(.7f, .47f, 3),
                            new SkyStar(.9f, .57f, 2),
                            new SkyStar(.94f, .68f, 2)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3)
                    }
            ),
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.20f, .22f, 3),
                            new SkyStar(.38f, .37f, 2),
                            new SkyStar(.45f, .48f, 1),
                            new SkyStar(.45f, .54f, 1),
                            new SkyStar(.50f, .55f, 1),
                            new SkyStar(.53f, .59f, 1),
                            new SkyStar(.62f, .68f, 3),
                            new SkyStar(.84f, .76f, 2),
                            new SkyStar(.87f, .83f, 2),
                            new SkyStar(.14f, .42f, 2),
                            new SkyStar(.39f, .57f, 1),
                            new SkyStar(.47f, .59f, 1)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3),
                            new SkyEdge(3, 4),
                            new SkyEdge(4, 5),
                            new SkyEdge(5, 6),
                            new SkyEdge(6, 7),
                            new SkyEdge(7, 8),
                            new SkyEdge(9, 10),
                            new SkyEdge(10, 11),
                            new SkyEdge(11, 5)
                    }
            ),
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.23f, .25f, 3),
                            new SkyStar(.38f, .29f, 1),
                            new SkyStar(.48f, .35f, 1),
                            new SkyStar(.62f, .42f, 1),
                            new SkyStar(.76f, .47f, 2),
                            new SkyStar(.74f, .57f, 3),
                            new SkyStar(.67f, .69f, 3),
                            new SkyStar(.46f, .60f, 1),
                            new SkyStar(.33f, .56f, 1),
                            new SkyStar(.18f, .49f, 3),
                            new SkyStar(.14f, .40f, 3),
                            new SkyStar(.87f, .47f, 3),
                            new SkyStar(.63f, .82f, 2)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3),
                            new SkyEdge(3, 4),
                            new SkyEdge(4, 5),
                            new SkyEdge(5, 6),
                            new SkyEdge(6, 7),
                            new SkyEdge(7, 8),
                            new SkyEdge(8, 9),
                            new SkyEdge(9, 10),
                            new SkyEdge(10, 0),
                            new SkyEdge(4, 11),
                            new SkyEdge(6, 12)
                    }
            ),
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.16f, .19f, 3),
                            new SkyStar(.38f, .45f, 2),
                            new SkyStar(.43f, .56f, 2),
                            new SkyStar(.84f, .69f, 3),
                            new SkyStar(.37f, .83f, 3)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3),
                            new SkyEdge(2, 4)
                    }
            ),
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.87f, .24f, 3),
                            new SkyStar(.75f, .18f, 3),
                            new SkyStar(.63f, .34f, 3),
                            new SkyStar(.66f, .44f, 3),
                            new SkyStar(.80f, .50f, 3),
                            new SkyStar(.83f, .64f, 3),
                            new SkyStar(.35f, .75f, 2),
                            new SkyStar(.19f, .82f, 1),
                            new SkyStar(.12f, .84f, 2),
                            new SkyStar(.31f, .60f, 2)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3),
                            new SkyEdge(3, 4),
                            new SkyEdge(4, 5),
                            new SkyEdge(5, 6),
                            new SkyEdge(6, 7),
                            new SkyEdge(7, 8),
                            new SkyEdge(8, 9),
                            new SkyEdge(9, 3)
                    }
            ),
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.48f, .22f, 3),
                            new SkyStar(.58f, .35f, 2),
                            new SkyStar(.44f, .52f, 2),
                            new SkyStar(.35f, .52f, 1),
                            new SkyStar(.31f, .54f, 2),
                            new SkyStar(.11f, .62f, 3),
                            new SkyStar(.90f, .25f, 3),
                            new SkyStar(.80f, .38f, 2),
                            new SkyStar(.71f, .42f, 2),
                            new SkyStar(.62f, .57f, 2),
                            new SkyStar(.61f, .73f, 2),
                            new SkyStar(.41f, .79f, 2),
                            new SkyStar(.38f, .75f, 1),
                            new SkyStar(.27f, .81f, 3)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3),
                            new SkyEdge(3, 4),
                            new SkyEdge(4, 5),
                            new SkyEdge(6, 7),
                            new SkyEdge(7, 8),
                            new SkyEdge(8, 9),
                            new SkyEdge(9, 10),
                            new SkyEdge(10, 11),
                            new SkyEdge(11, 12),
                            new SkyEdge(12, 13),
                            new SkyEdge(1, 8),
                            new SkyEdge(2, 10)
                    }
            ),
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.21f, .64f, 3),
                            new SkyStar(.31f, .53f, 2),
                            new SkyStar(.40f, .44f, 2),
                            new SkyStar(.37f, .20f, 3),
                            new SkyStar(.68f, .23f, 3),
                            new SkyStar(.80f, .56f, 3),
                            new SkyStar(.63f, .78f, 2),
                            new SkyStar(.67f, .86f, 1)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3),
                            new SkyEdge(3, 4),
                            new SkyEdge(4, 5),
                            new SkyEdge(5, 6),
                            new SkyEdge(6, 7),
                            new SkyEdge(3, 5)
                    }
            ),
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.21f, .60f, 2),
                            new SkyStar(.14f, .69f, 2),
                            new SkyStar(.08f, .73f, 1),
                            new SkyStar(.17f, .83f, 3),
                            new SkyStar(.31f, .83f, 2),
                            new SkyStar(.44f, .80f, 3),
                            new SkyStar(.50f, .57f, 3),
                            new SkyStar(.59f, .44f, 2),
                            new SkyStar(.63f, .40f, 3),
                            new SkyStar(.70f, .37f, 2),
                            new SkyStar(.87f, .28f, 3),
                            new SkyStar(.88f, .39f, 2),
                            new SkyStar(.87f, .50f, 3),
                            new SkyStar(.80f, .20f, 2)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3),
                            new SkyEdge(3, 4),
                            new SkyEdge(4, 5),
                            new SkyEdge(5, 6),
                            new SkyEdge(6, 7),
                            new SkyEdge(7, 8),
                            new SkyEdge(8, 9),
                            new SkyEdge(9, 10),
                            new SkyEdge(10, 11),
                            new SkyEdge(11, 12),
                            new SkyEdge(10, 13)
                    }
            ),
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.46f, .87f, 3),
                            new SkyStar(.27f, .80f, 2),
                            new SkyStar(.21f, .71f, 2),
                            new SkyStar(.09f, .55f, 2),
                            new SkyStar(.13f, .47f, 2),
                            new SkyStar(.24f, .37f, 3),
                            new SkyStar(.40f, .41f, 3),
                            new SkyStar(.46f, .47f, 3),
                            new SkyStar(.53f, .42f, 3),
                            new SkyStar(.63f, .36f, 3),
                            new SkyStar(.68f, .47f, 3),
                            new SkyStar(.79f, .47f, 3),
                            new SkyStar(.92f, .36f, 3),
                            new SkyStar(.38f, .74f, 2),
                            new SkyStar(.46f, .37f, 3),
                            new SkyStar(.39f, .24f, 2),
                            new SkyStar(.34f, .25f, 2),
                            new SkyStar(.23f, .18f, 2),
                            new SkyStar(.45f, .20f, 2),
                            new SkyStar(.69f, .19f, 3),
                            new SkyStar(.67f, .56f, 3),
                            new SkyStar(.72f, .62f, 2)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3),
                            new SkyEdge(3, 4),
                            new SkyEdge(4, 5),
                            new SkyEdge(5, 6),
                            new SkyEdge(6, 7),
                            new SkyEdge(7, 8),
                            new SkyEdge(8, 9),
                            new SkyEdge(9, 10),
                            new SkyEdge(10, 11),
                            new SkyEdge(11, 12),
                            new SkyEdge(1, 13),
                            new SkyEdge(6, 14),
                            new SkyEdge(8, 14),
                            new SkyEdge(14, 15),
                            new SkyEdge(15, 16),
                            new SkyEdge(16, 17),
                            new SkyEdge(15, 18),
                            new SkyEdge(9, 19),
                            new SkyEdge(10, 20),
                            new SkyEdge(20, 21)
                    }
            ),
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.86f, .17f, 3),
                            new SkyStar(.84f, .29f, 3),
                            new SkyStar(.75f, .78f, 3),
                            new SkyStar(.72f, .85f, 3),
                            new SkyStar(.60f, .85f, 2),
                            new SkyStar(.42f, .85f, 2),
                            new SkyStar(.27f, .80f, 2),
                            new SkyStar(.14f, .78f, 3),
                            new SkyStar(.22f, .71f, 2),
                            new SkyStar(.36f, .65f, 2),
                            new SkyStar(.51f, .58f, 3)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3),
                            new SkyEdge(3, 4),
                            new SkyEdge(4, 5),
                            new SkyEdge(5, 6),
                            new SkyEdge(6, 7),
                            new SkyEdge(7, 8),
                            new SkyEdge(8, 9),
                            new SkyEdge(9, 10),
                            new SkyEdge(10, 1)
                    }
            ),
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.75f, .16f, 3),
                            new SkyStar(.54f, .30f, 3),
                            new SkyStar(.31f, .44f, 3),
                            new SkyStar(.31f, .56f, 2),
                            new SkyStar(.25f, .56f, 2),
                            new SkyStar(.25f, .66f, 2),
                            new SkyStar(.40f, .88f, 2),
                            new SkyStar(.44f, .74f, 2),
                            new SkyStar(.57f, .72f, 2),
                            new SkyStar(.63f, .75f, 1),
                            new SkyStar(.73f, .79f, 3),
                            new SkyStar(.48f, .52f, 2),
                            new SkyStar(.63f, .50f, 3)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3),
                            new SkyEdge(3, 4),
                            new SkyEdge(4, 5),
                            new SkyEdge(5, 6),
                            new SkyEdge(6, 7),
                            new SkyEdge(7, 8),
                            new SkyEdge(8, 9),
                            new SkyEdge(9, 10),
                            new SkyEdge(2, 11),
                            new SkyEdge(11, 12)
                    }
            ),
            new SkyConstellation(
                    new SkyStar[]{
                            new SkyStar(.18f, .78f, 3),
                            new SkyStar(.29f, .84f, 1),
                            new SkyStar(.37f, .77f, 1),
                            new SkyStar(.52f, .77f, 2),
                            new SkyStar(.69f, .81f, 2),
                            new SkyStar(.81f, .84f, 3),
                            new SkyStar(.74f, .76f, 1),
                            new SkyStar(.60f, .60f, 3),
                            new SkyStar(.57f, .50f, 2),
                            new SkyStar(.50f, .34f, 2),
                            new SkyStar(.47f, .25f, 3),
                            new SkyStar(.42f, .21f, 2),
                            new SkyStar(.43f, .16f, 2),
                            new SkyStar(.49f, .11f, 2),
                            new SkyStar(.56f, .14f, 2),
                            new SkyStar(.59f, .21f, 2),
                            new SkyStar(.53f, .25f, 2)
                    },
                    new SkyEdge[]{
                            new SkyEdge(0, 1),
                            new SkyEdge(1, 2),
                            new SkyEdge(2, 3),
                            new SkyEdge(3, 4),
                            new SkyEdge(4, 5),
                            new SkyEdge(5, 6),
                            new SkyEdge(6, 7),
                            new SkyEdge(7, 8),
                            new SkyEdge(8, 9),
                            new SkyEdge(9, 10),
                            new SkyEdge(10, 11),
                            new SkyEdge(11, 12),
                            new SkyEdge(12, 13),
                            new SkyEdge(13, 14),
                            new SkyEdge(14, 15),
                            new SkyEdge(15, 16),
                            new SkyEdge(16, 10)
                    }
            )
    };

    /**
     * Last size passed to onSizeChanged, 0 by 0 until then; showSign and onDraw both scale the
     * fractional star coordinates by it.
     */
    private final Point viewSize = new Point();
    /**
     * Side length in pixels of each dot view; onSizeChanged subtracts half of it from the centre
     * so a dot's middle, not its corner, sits at the centre.
     */
    private final int starSize;
    /**
     * Stroke used only by onDraw for constellation edges.
     */
    private final Paint linePaint = new Paint();
    /**
     * False while dots are moving, so onDraw skips the edges; set by the end action of dot 0's
     * animation and cleared at the start of every showSign.
     */
    private boolean linesVisible = false;
    /**
     * Zero-based index into constellations for the sign last given to setSign; stays 0 until then,
     * which onDraw never reads because linesVisible is still false.
     */
    private int signIndex;

    public SkyView(Context context) {
        // Delegates with no attributes so views built in code get the same paint, size and
        // children setup.
        this(context, null);
    }

    public SkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources resources = getResources();
        // getDimensionPixelSize yields whole pixels, so the value can serve directly as the dot's
        // layout width and height.
        starSize = resources.getDimensionPixelSize(R.dimen.sky_star_size);
        // ARGB white with alpha 0x55, which is 85 of 255 or about a third opacity, so the edges
        // show as faint lines.
        linePaint.setColor(0x55FFFFFF);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        // Stroke width also comes from a dimension resource in whole pixels, so lines scale with
        // screen density like the dots.
        linePaint.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.sky_line_size));
        // A ViewGroup skips its own onDraw by default; without this the edges would never be
        // drawn.
        setWillNotDraw(false);
        // Children exist before any sign is shown, so setSign, showSign and onSizeChanged can
        // index children 0 to 21 without null checks.
        addStars();
    }

    /**
     * Add stars (views) to display
     */
    private void addStars() {
        final Context context = getContext();
        // Creates one dot per possible star, 22 being the largest star count among the
        // constellations.
        for (int i = 0; i < 22; i++) {
            final View view = new View(context);
            view.setBackgroundResource(R.drawable.back_dot);
            // Hidden until setSign decides how many of them the chosen constellation uses.
            view.setVisibility(GONE);
            // Fixed at starSize by starSize; the FrameLayout gives each child default layout
            // params whose margins onSizeChanged sets later.
            addView(view, starSize, starSize);
        }
    }

    /**
     * Sets the sky configuration for a specific sign
     *
     * @param sign sign to use to retrieve the configuration (index 1)
     */
    private void setSign(int sign) {
        // Converts the 1-based sign into an index into constellations. Callers must pass 1 to 12;
        // showSign falls back to 1 for anything signById rejects.
        signIndex = sign - 1;
        // Walks all 22 children, not only the chosen constellation's stars, so dots left from a
        // larger constellation are hidden. For example, switching from sign 9 with 22 stars to
        // sign 1 with 4 keeps children 0 to 3 and hides 4 to 21.
        for (int i = 0; i < 22; i++) {
            final View child = getChildAt(i);
            // Visibility follows the star count alone: sign 3's constellation has 13 stars, so
            // children 0 to 12 show.
            if (i < constellations[signIndex].stars.length) {
                child.setVisibility(VISIBLE);
            } else {
                // Hidden dots keep their last translation, so when a later sign shows them again
                // they animate from that old spot rather than from the centre.
                child.setVisibility(GONE);
            }
        }
    }

    /**
     * Moves the stars of the sign's constellation into place. When complete, the lines are also displayed.
     */
    public void showSign(int sign) {
        // setSign runs first so signIndex and the visible dot count match the new constellation
        // before the loop below reads them.
        setSign(SignKt.signById(sign) != null ? sign : 1);
        // Hides the previous edges at once; they would otherwise join positions the dots are
        // leaving.
        linesVisible = false;
        // Requests a redraw so the cleared flag takes effect now rather than at the next unrelated
        // draw.
        invalidate();
        // Dot i takes star i, so the order of dots follows the order of stars in the
        // constellation's array.
        final SkyStar[] stars = constellations[signIndex].stars;
        for (int i = 0; i < stars.length; i++) {
            final View child = getChildAt(i);
            // Every star's layout position is the view centre, so the translation is the offset
            // from the centre. For example, with a width of 1000 and x = .7, translationX is (0.7
            // - 0.5) * 1000 = 200, so the star's centre lands at 500 + 200 = 700. That is the same
            // point onDraw uses for line ends. Before the first onSizeChanged, viewSize is 0,0,
            // and every translation is 0 until onSizeChanged shows the sign again.
            final float x = (stars[i].x - 0.5f) * viewSize.x;
            final float y = (stars[i].y - 0.5f) * viewSize.y;
            // Each animation starts from the dot's current translation, so a second showSign moves
            // dots straight from one constellation to the next instead of back through the centre.
            final ViewPropertyAnimatorCompat animator = ViewCompat.animate(child);
            animator
                    .translationX(x)
                    .translationY(y);
            // Only dot 0 gets an end action; none of the animations sets a duration or delay, so
            // they run together and dot 0 finishing stands for the whole move.
            if (i == 0) {
                animator.withEndAction(() -> {
                    // Mark the lines to be shown
                    linesVisible = true;
                    // Redraw so onDraw, now past its early return, strokes the edges.
                    invalidate();
                });
            }
            // Starts the animation now instead of waiting for its automatic start on the next
            // frame.
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The edges are drawn after the view's own background and, because children draw after
        // onDraw, underneath the dots.
        super.onDraw(canvas);
        if (!linesVisible) {
            // Returns before any edge is drawn while dots are moving or before the first showSign.
            return;
        }
        // Draws one straight segment per edge in array order; edges sharing a star meet at that
        // star's centre.
        for (int i = 0; i < constellations[signIndex].edges.length; i++) {
            final int from = constellations[signIndex].edges[i].from;
            final int to = constellations[signIndex].edges[i].to;
            // Uses the absolute fraction times the size, the same point where showSign's
            // centre-relative translation puts a dot's centre. For example, the first edge of sign
            // 1 on a 1000 by 500 view runs from (70, 190) to (700, 235).
            final float fromX = constellations[signIndex].stars[from].x * viewSize.x;
            final float fromY = constellations[signIndex].stars[from].y * viewSize.y;
            final float toX = constellations[signIndex].stars[to].x * viewSize.x;
            final float toY = constellations[signIndex].stars[to].y * viewSize.y;
            canvas.drawLine(fromX, fromY, toX, toY, linePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept so showSign can turn the fractional coordinates into pixels. A showSign call before
        // the first layout sees zero, so the shown sign is placed again below.
        viewSize.set(w, h);
        // Re-centres every dot, hidden ones included, so each dot's layout position tracks the new
        // centre whatever its visibility.
        for (int i = 0; i < 22; i++) {
            final View child = getChildAt(i);
            // addView under a FrameLayout gives each child FrameLayout params, so this cast holds
            // for every dot.
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // For example, a width of 1000 and a starSize of 20 give a left margin of 490, putting
            // the dot's middle at 500.
            lp.leftMargin = w / 2 - starSize / 2;
            lp.topMargin = h / 2 - starSize / 2;
            // Setting the params back requests a new layout so the changed margins take effect.
            child.setLayoutParams(lp);
        }
        // Star 0 is visible once a sign is shown; its stars move to the new size.
        if (getChildAt(0).getVisibility() == VISIBLE) {
            // signIndex + 1 recovers the 1-based sign; replaying it recomputes translations for
            // the new size and hides the edges until the new move ends.
            showSign(signIndex + 1);
        }
    }

    /**
     * Star position as fractions of the view's width (x) and height (y), read by showSign for
     * translations and by onDraw for line ends.
     */
    private class SkyStar {
        public final float x, y;

        public SkyStar(float x, float y, float size) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Line between two stars, given as indices into the same constellation's stars array; onDraw
     * treats both ends alike, so direction does not matter.
     */
    private class SkyEdge {
        public final int from, to;

        public SkyEdge(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    /**
     * Pairs the stars of one sign with the edges drawn between them once the dots arrive.
     */
    private class SkyConstellation {
        public final SkyStar[] stars;
        public final SkyEdge[] edges;

        public SkyConstellation(SkyStar[] stars, SkyEdge[] edges) {
            this.stars = stars;
            this.edges = edges;
        }
    }
}
