/*
 * Tests the KeyValueStore module through JavaScript.call, each test starting from an empty store.
 * They cover overwriting a key, rejecting null arguments with NULL_ARG_CODE, a multiSet that saves
 * the valid pairs and then rejects, how multiGet maps its result, removing keys with multiRemove,
 * the order of getAllKeys, and a second module instance that reads the first one's data.
 */
package com.welvinor;

import static com.welvinor.JavaScript.array;
import static com.welvinor.JavaScript.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.WritableNativeMap;
import com.welvinor.modules.KeyValueStore;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {
    private final KeyValueStore store = JavaScript.module("KeyValueStore");

    @Before
    public void initialiseEmpty() {
        // initialise runs first and clear second, so each test starts with no keys, whatever
        // earlier tests stored.
        call(store::initialise);
        call(store::clear);
    }

    @Test
    public void setItemThenGetItemKeepsOneRowWithTheNewerValue() {
        call(p -> store.setItem("a", "1", p));
        // Setting "a" a second time resolves and replaces the value, so getAllKeys still lists "a"
        // only once.
        assertTrue(call(p -> store.setItem("a", "2", p)).resolved);
        assertEquals("2", call(p -> store.getItem("a", p)).value);
        assertEquals(array("a"), call(store::getAllKeys).value);
    }

    @Test
    public void missingAndNullKeys() {
        JavaScript.Result missing = call(p -> store.getItem("missing", p));
        assertTrue(missing.resolved);
        assertNull(missing.value);
        // A null key or a null value rejects with NULL_ARG_CODE, and nothing is stored, so the key
        // list stays empty.
        assertEquals(KeyValueStore.NULL_ARG_CODE, call(p -> store.getItem(null, p)).code);
        assertEquals(KeyValueStore.NULL_ARG_CODE, call(p -> store.setItem(null, "1", p)).code);
        assertEquals(KeyValueStore.NULL_ARG_CODE, call(p -> store.setItem("a", null, p)).code);
        assertEquals(array(), call(store::getAllKeys).value);
    }

    @Test
    public void multiSetSavesTheValidPairsThenRejects() {
        // The pair with a null key sits in the middle; "a" before it and "c" after it are both
        // saved, and only then does the call reject.
        JavaScript.Result result = call(p -> store.multiSet(array(array("a", "1"), array(null, "2"), array("c", "3")), p));
        assertEquals(KeyValueStore.NULL_ARG_CODE, result.code);
        assertEquals(array("a", "c"), call(store::getAllKeys).value);
        assertEquals("3", call(p -> store.getItem("c", p)).value);
    }

    @Test
    public void multiGetMapsAbsentKeysToNullAndSkipsNullKeys() {
        call(p -> store.setItem("a", "1", p));
        Map<String, Object> expected = new HashMap<>();
        expected.put("a", "1");
        expected.put("b", null);
        // The null key is left out of the result, the absent "b" maps to null, and the map is
        // turned into a HashMap for the comparison.
        assertEquals(expected, ((WritableNativeMap) call(p -> store.multiGet(array("a", "b", null), p)).value).toHashMap());
    }

    @Test
    public void multiRemoveRemovesExactlyTheListedKeys() {
        call(p -> store.multiSet(array(array("a", "1"), array("b", "2"), array("c", "3")), p));
        // A key that was never stored is ignored and the call still resolves; an empty array also
        // resolves and changes nothing.
        assertTrue(call(p -> store.multiRemove(array("a", "c", "missing"), p)).resolved);
        assertEquals(array("b"), call(store::getAllKeys).value);
        assertTrue(call(p -> store.multiRemove(array(), p)).resolved);
        assertEquals(array("b"), call(store::getAllKeys).value);
    }

    @Test
    public void getAllKeysListsEveryKeyAndClearEmptiesTheStore() {
        call(p -> store.multiSet(array(array("a", "1"), array("b", "2")), p));
        // The arrays compare as lists, so the keys must come back in the order a, b.
        assertEquals(array("a", "b"), call(store::getAllKeys).value);
        assertTrue(call(store::clear).resolved);
        assertEquals(array(), call(store::getAllKeys).value);
    }

    @Test
    public void secondStoreSeesTheDataOfTheFirst() {
        call(p -> store.setItem("shared", "yes", p));
        // A fresh MainApplication has its own host and so its own module instance; once it is
        // initialised, it reads the value the first instance stored.
        KeyValueStore second = (KeyValueStore) new MainApplication().getReactNativeHost().getNativeModules()
                .get("KeyValueStore");
        call(second::initialise);
        assertEquals("yes", call(p -> second.getItem("shared", p)).value);
    }
}
