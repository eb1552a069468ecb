/*
 * Pins down MMStringArray's string-array helpers: round trips through its export and comma
 * formats, removal of the text null, add and remove that return copies, de-duplication that keeps
 * order, lookup, and ArrayList conversion.
 */
package com.lorbedex.metrofashion182browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class MMStringArrayTest {
	/**
	 * Every test shares this array as an expected value.
	 */
	private static final String[] ABC = { "a", "b", "c" };

	@Test
	public void exportedArraysReadBackToTheSameElements() {
		// The instance gets a copy, so nothing it does to its own array can change ABC.
		MMStringArray array = new MMStringArray(ABC.clone());
		assertArrayEquals(ABC, array.doFillFromImportString(array.doMakeExportString()));
		assertArrayEquals(ABC, array.utilMakeStringArrayFromExportString(MMStringArray.utilMakeExportStringFromStringArray(ABC)));
		assertArrayEquals(ABC, MMStringArray.utilSplitByComa(MMStringArray.utilJoinByComa(ABC)));
	}

	@Test
	public void clearNullsRemovesTheNullText() {
		// The text null is cut out of an element wherever it sits, so "nulla" becomes "a" and
		// "bnull" becomes "b".
		assertArrayEquals(ABC, MMStringArray.utilClearNulls(new String[] { "nulla", "bnull", "c" }));
		assertArrayEquals(ABC, MMStringArray.utilClearNullsInElements(new String[] { "nulla", "bnull", "c" }));
	}

	@Test
	public void addAndRemoveReturnChangedCopies() {
		assertArrayEquals(new String[] { "a", "b", "c", "d" }, MMStringArray.utilStringArrayAddNewElement(ABC, "d"));
		assertArrayEquals(new String[] { "a", "c" }, MMStringArray.utilStringArrayRemoveElement(ABC, 1));
		assertArrayEquals(new String[] { "a", "c" },
				MMStringArray.utilStringArrayRemoveElementMatching(new String[] { "a", "x", "x", "c" }, "x"));
		// The first two calls were given ABC itself, so this shows they returned new arrays and
		// left their input as it was.
		assertArrayEquals(new String[] { "a", "b", "c" }, ABC);
	}

	@Test
	public void removeDuplicatesKeepsFirstOccurrencesInOrder() {
		// Later copies are dropped: the second "b" and the second "a" go, leaving b, a, c in
		// first-seen order.
		assertArrayEquals(new String[] { "b", "a", "c" },
				MMStringArray.utilRemoveDuplicateWithOrder(new String[] { "b", "a", "b", "c", "a" }));
	}

	@Test
	public void containsAndFindFirstK() {
		String[] array = { "a", "b", "a" };
		assertTrue(MMStringArray.utilCheckContains(array, "b"));
		assertFalse(MMStringArray.utilCheckContains(array, "z"));
		assertEquals(0, MMStringArray.utilFindFirstK(array, "a"));
		assertEquals(1, MMStringArray.utilFindFirstK(array, "b"));
		// -1 means no match, and a null array gives -1 as well.
		assertEquals(-1, MMStringArray.utilFindFirstK(array, "z"));
		assertEquals(-1, MMStringArray.utilFindFirstK(null, "a"));
	}

	@Test
	public void copiesAnArrayListInOrderAndNullForNull() {
		assertArrayEquals(ABC, MMStringArray.utilMakeFromStringArrayList(new ArrayList<String>(Arrays.asList(ABC))));
		assertNull(MMStringArray.utilMakeFromStringArrayList(null));
	}
}
