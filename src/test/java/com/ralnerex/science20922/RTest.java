/*
 * Reflects over R's nested classes, checking that ids are application ids (top byte 0x7f), unique,
 * and that each class has one type byte that no other class shares.
 */
package com.ralnerex.science20922;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreInTheAppPackageAndUniqueByTypeAndName() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                assertEquals(0x7f, id >>> 24);
                // The type byte is bits 16 to 23, so 0x7f020001 gives 0x02.
                typeBytes.add((id >> 16) & 0xff);
                assertTrue("duplicate id " + field, ids.add(id));
            }
            assertEquals(type.getName(), 1, typeBytes.size());
            // addAll returns false if this class's single type byte was already seen.
            assertTrue("shared type byte " + type, types.addAll(typeBytes));
        }
        // Eight distinct type bytes means exactly eight nested classes passed.
        assertEquals(8, types.size());
    }
}
