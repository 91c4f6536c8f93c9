/*
 * Checks two pure rules: NumberUtils.toChinese for level numbers, and the gaps
 * GridSpaceItemDecoration gives the cells of a five-column grid.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import tai.mengzhu.circle.adapter.GuessChooseAdater;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.support.NumberUtils;

public class RulesTest extends Screens {

    @Test
    public void levelNumbersReadAsChinese() {
        // The cases 1, 10, 11, 20 and 21 cover a single digit, a bare ten, a teen, a round ten and
        // a ten with units.
        String[] expected = {"一", "十", "十一", "二十", "二十一"};
        int[] numbers = {1, 10, 11, 20, 21};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(expected[i], NumberUtils.toChinese(numbers[i]));
        }
    }

    @Test
    public void gridGapsSitBetweenCellsOnly() {
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 5));
        GridSpaceItemDecoration gaps = new GridSpaceItemDecoration(5, 10, 20);
        grid.addItemDecoration(gaps);
        // Ten cells in five columns give two rows, so positions 5 to 9 sit in the second row.
        grid.setAdapter(new GuessChooseAdater(new ArrayList<>(Collections.nCopies(10, "字"))));
        grid.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 500, 800);

        // Rects are left, top, right, bottom, with gaps of 10 across and 20 down. Position 2 is
        // column 2, so left is 2*10/5 = 4 and right is 10 - 3*10/5 = 4. Position 4 gets left 8 and
        // right 0, and second-row cells get top 20.
        int[][] expected = {{0, 0, 8, 0}, {4, 0, 4, 0}, {8, 0, 0, 0}, {0, 20, 8, 0}, {8, 20, 0, 0}};
        int[] positions = {0, 2, 4, 5, 9};
        for (int i = 0; i < positions.length; i++) {
            Rect offsets = new Rect();
            gaps.getItemOffsets(offsets, grid.getChildAt(positions[i]), grid, new RecyclerView.State());
            assertEquals(new Rect(expected[i][0], expected[i][1], expected[i][2], expected[i][3]), offsets);
        }
    }
}
