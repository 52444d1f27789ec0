// Stand-in for customview-poolingcontainer's per-view listener holder (kept in a view tag); no member is called.
package viewtags

class ViewTagState
