/* Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): an item that an IndexableLayout groups. */
package me.yokeyword.indexablerv;

/**
 * The list groups items by the first letter of the pinyin of getFieldIndexBy() and hands that
 * pinyin back through setFieldPinyinIndexBy.
 */
public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
