package com.lorbedex.metrofashion182browser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

// String array that emphasizes import & export, CRUD (Create, Update, Read, Delete) and static utilities

public class MMStringArray {
	String[] mStringArray = null;
// Constructor from a string array
	public MMStringArray(String [] sArray){
		mStringArray=sArray;
	}
	// Joins the elements with comas
	public String doMakeExportString(){
		String exportString="";
		String s0=mStringArray[0];
		exportString+=s0;
		for(int i=1;i<mStringArray.length;i++){
			String si=mStringArray[i];
			exportString+=",";
			exportString+=si;
		}
		return exportString;
	}
	/**
	 * Replaces the held array; split drops trailing empty parts, so "a,b," gives two elements.
	 */
	public String [] doFillFromImportString(String importString){
		// stringArray rehydration code
  	String [] sArray=importString.split(",");
  	mStringArray=sArray;
    return mStringArray;
  }
// Here the utilities
	public String [] utilMakeStringArrayFromExportString(String exportString){
		return exportString.split(",");
	}
	// Static utilities
	public static String utilMakeExportStringFromStringArray(String [] sArray){
		String exportString="";
		String s0=sArray[0];
		exportString+=s0;
		for(int i=1;i<sArray.length;i++){
			String si=sArray[i];
			exportString+=",";
			exportString+=si;
		}
		return exportString;
	}
// Some create, read, update, delete operations
	// Returns a copy of the string array with the new string added
	public static String [] utilStringArrayAddNewElement(String [] sArray, String s){
		int sLen=sArray.length;
		String newStringArray[]=new String[sLen+1];
		System.arraycopy(sArray,0,newStringArray,0,sLen);
		newStringArray[sLen]=s;
		return newStringArray;
	}
	// Returns a copy of the string array without the kth element
	public static String [] utilStringArrayRemoveElement(String [] sArray,int k){
		// An empty array throws NegativeArraySizeException; a k outside the array overflows the
		// shorter copy with ArrayIndexOutOfBoundsException.
		String [] newStringArray = new String[sArray.length-1];
		// Copy everything except the kth element
		int j=0; // newStringArray index
		for(int i=0;i<sArray.length;i++) if(i!=k)newStringArray[j++]=sArray[i];
		return newStringArray;
	}
	// Returns a copy of the string array without the elements equal to s
	public static String [] utilStringArrayRemoveElementMatching(String [] sArray,
			String s){
		// The same array object is returned when nothing matches. Elements must be non-null, as
		// equals is called on each.
		String [] newStringArray=sArray;
		for(int i=0;i<sArray.length;i++){
			if(sArray[i].equals(s)){
				newStringArray=utilStringArrayRemoveElement(sArray,i);
				sArray=newStringArray;
				i--; // the next element has moved into slot i
			}
		}
		return newStringArray;
	}
	// Returns the elements without duplicates, keeping the order of first occurrence
	public static String [] utilRemoveDuplicateWithOrder(String[] sArray){
		// HashSet.add is false for a repeat, so only first occurrences are kept; {a,b,a,c} gives
		// {a,b,c}.
		ArrayList<String> arlList = new ArrayList<String>();
		Collections.addAll(arlList,sArray);

		/** We only want to keep the elements in their original order, but by modifying 
		 * the ArrayList we'll shift elements and screw up the ordering. Instead, we 
		 * add our "keepers" to this empty list and then copy the list back into 
		 * arlList. Under-the-hood, copies happen anyway. */
		ArrayList<String> tempList = new ArrayList<String>();
		Set s = new HashSet();
		// Use Set's add method to toss out duplicate objects while retaining order
		Iterator iter = arlList.iterator();
		while (iter.hasNext()) {
		    String element = (String) iter.next(); // Get element
		    if (s.add(element))
		        tempList.add(element); } // add() returns false if element is a dupe

		arlList.clear();
		arlList.addAll(tempList);                              // Copy the list back

		String [] newArray=new String[tempList.size()];
		int i=0;
		for(String k:tempList) newArray[i++]=k;

		return newArray;
	}
	// Check to see whether a string is contained in a stringarray
	public static boolean utilCheckContains(String [] sArray,String str){
		// Make a arrayList of string array
		boolean found=false;
		ArrayList<String> strlist = new ArrayList<String>();
		Collections.addAll(strlist,sArray);
		found=strlist.contains(str);
		return found;
	}
// Search for the array index of a particular string.. return -1 if its not found, or the index if it is found
	public static int utilFindFirstK(String [] sArray,String str){
		// A null array gives -1; a null element throws NullPointerException from equals.
		int index=-1;
		if(sArray!=null)
			for(int i=0;i<sArray.length;i++){
				if(sArray[i].equals(str))
					return i;
			}
		return index;
	}
// turn list of elements into coma-joined string
	public static String utilJoinByComa(String [] sArray){
		String newString="";
		newString+=sArray[0];
		for(int i=1;i<sArray.length;i++){
			String si=sArray[i];
			newString+=",";
			newString+=si;
		}
		return newString;
	}
	// The inverse
	public static String [] utilSplitByComa(String importString){
		return importString.split(",");
	}
	// Removes the "null" substrings from the elements
	public static String [] utilClearNullSubstrings(String [] sArray){
		// Changes the caller's array in place and returns it; "nulla" becomes "a", and any "null"
		// inside an element goes too.
		String [] newSArray=sArray;
		for(int i=0;i<newSArray.length;i++){
 			newSArray[i]=newSArray[i].replaceAll("null", "");
		}
		return newSArray;
	}
	public static String [] utilClearNullsInElements(String [] sArray){
		String [] newSArray=sArray;
		for(int i=0;i<newSArray.length;i++){
			newSArray[i]=newSArray[i].replaceAll("null", "");
		}
		return newSArray;
	}
	public static String [] utilClearNulls(String [] sArray){
		return utilClearNullSubstrings(sArray);
	}
// Copies an ArrayList of strings into a string array, null for a null list
	public static String[] utilMakeFromStringArrayList(ArrayList<String> al){
		// Keeps the list order; an empty list gives an empty array.
		String [] sa=null;
		if(al==null) sa=null;
		else{
			sa=new String[al.size()];
			for(int i=0;i<al.size();i++) sa[i]=al.get(i);
		}
		return sa;
	}	
}
