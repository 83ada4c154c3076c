/*
 * Checks that each saver constant in DescriptorConstants restores what it saved. lookupOrFalse
 * turns a value into its saved form within a ValueCell scope, and the saver's a method turns that
 * form back. A second test shows that a null value saves as Boolean.FALSE and that a map saves as
 * a flat key/value list.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class DescriptorConstantsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own scope cell.
     */
    private final ValueCell scope = new ValueCell();

    /**
     * Saves the value through the saver, then hands the saved form straight back to the same saver
     * to restore it.
     */
    private Object roundTrip(Saver saver, Object value) {
        return saver.a(DescriptorConstants.lookupOrFalse(value, saver, scope));
    }

    @Test
    public void eachSaverRestoresWhatItSaved() {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", 2);
        List<String> list = Arrays.asList("x", "y");
        LinkedHashSet<String> set = new LinkedHashSet<>(list);
        // Each row pairs a saver with a sample value. Both forms of each type are covered, and
        // signed samples check that negative values survive the trip.
        Object[][] cases = {
                {DescriptorConstants.stringDescriptor, "text"}, {DescriptorConstants.stringPairDescriptor, "text"},
                {DescriptorConstants.longDescriptor, 7L}, {DescriptorConstants.longPairDescriptor, -7L},
                {DescriptorConstants.doubleDescriptor, 2.5}, {DescriptorConstants.doublePairDescriptor, -2.5},
                {DescriptorConstants.floatDescriptor, 1.5f}, {DescriptorConstants.floatPairDescriptor, 0.25f},
                {DescriptorConstants.shortDescriptor, (short) 3}, {DescriptorConstants.shortDescriptorB, (short) -3},
                {DescriptorConstants.byteDescriptor, (byte) 4}, {DescriptorConstants.byteDescriptorB, (byte) -4},
                {DescriptorConstants.charDescriptor, 'c'}, {DescriptorConstants.charPairDescriptor, 'd'},
                {DescriptorConstants.booleanDescriptor, true}, {DescriptorConstants.booleanPairDescriptor, false},
                {DescriptorConstants.intDescriptor, 42}, {DescriptorConstants.intPairDescriptor, -42},
                {DescriptorConstants.listDescriptor, list}, {DescriptorConstants.listDescriptorB, list},
                {DescriptorConstants.mapDescriptor, map}, {DescriptorConstants.mapDescriptorB, map},
                {DescriptorConstants.setDescriptor, set}, {DescriptorConstants.setDescriptorB, set},
                {DescriptorConstants.objectDescriptor, 9}, {DescriptorConstants.objectPairDescriptor, "any"},
                {DescriptorConstants.enumDescriptor, IntervalPattern.GRID}, {DescriptorConstants.enumPairDescriptor, Scale.FIT},
        };
        // assertEquals compares with equals, so the list, map and set rows pass on equal contents,
        // not on identity.
        for (Object[] c : cases) {
            assertEquals(c[1], roundTrip((Saver) c[0], c[1]));
        }
        // Arrays are checked apart from the table because their equals is identity;
        // assertArrayEquals compares them element by element.
        Object[] array = {"p", 1};
        assertArrayEquals(array, (Object[]) roundTrip(DescriptorConstants.arrayDescriptor, array));
        assertArrayEquals(array, (Object[]) roundTrip(DescriptorConstants.arrayPairDescriptor, array));
    }

    @Test
    public void lookupOrFalseSkipsNull() {
        assertEquals(Boolean.FALSE, DescriptorConstants.lookupOrFalse(null, DescriptorConstants.stringDescriptor, scope));
        // A one-entry map saves as the list ["a", 1]: each key is followed by its value.
        assertEquals(Arrays.asList("a", 1), DescriptorConstants.lookupOrFalse(Map.of("a", 1), DescriptorConstants.mapDescriptor, scope));
    }
}
