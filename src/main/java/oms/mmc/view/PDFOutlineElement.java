package oms.mmc.view;

/**
 * One row of the lot list's two-level outline: a class (level 0, has children) or a lot under it
 * (level 1, parent is the class row's id).
 */
public class PDFOutlineElement {
	private final String id;
	private final String outlineTitle;
	private final boolean mhasChild;
	private final String parent;
	private int level;
	private boolean expanded;
	private final String fileId;
	private final String content;
	private String date;

	public PDFOutlineElement(String id, String outlineTitle, boolean mhasParent, boolean mhasChild, String parent,
			int level, boolean expanded, String fileId, String content) {
		this.id = id;
		this.outlineTitle = outlineTitle;
		this.mhasChild = mhasChild;
		this.parent = parent;
		this.level = level;
		this.expanded = expanded;
		this.fileId = fileId;
		this.content = content;
	}

	public String getId() { return id; }
	public String getOutlineTitle() { return outlineTitle; }
	public boolean isMhasChild() { return mhasChild; }
	public String getParent() { return parent; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public boolean isExpanded() { return expanded; }
	public void setExpanded(boolean expanded) { this.expanded = expanded; }
	public String getFileId() { return fileId; }
	public String getContent() { return content; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
}
