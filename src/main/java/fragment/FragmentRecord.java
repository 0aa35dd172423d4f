/*
 * Stores a fragment's name and its child records so that records nest into a tree; the constructor
 * keeps the given list by reference.
 */
package fragment;

import java.util.List;

public class FragmentRecord {
	public CharSequence fragmentName;
	public List<FragmentRecord> childFragmentRecord;

	public FragmentRecord(CharSequence fragmentName, List<FragmentRecord> childFragmentRecord) {
		this.fragmentName = fragmentName;
		this.childFragmentRecord = childFragmentRecord;
	}
}
