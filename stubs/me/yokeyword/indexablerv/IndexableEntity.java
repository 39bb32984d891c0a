// Stands in for me.yokeyword.indexablerv.IndexableEntity of the IndexableRecyclerView library (not served):
// the interface an indexed list row implements (contacts.entity.Contacts); only the members the app overrides.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    /** The text the row is indexed by (e.g. the name). */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** The pinyin of the index text, set by the list when it sorts. */
    void setFieldPinyinIndexBy(String pinyin);
}
