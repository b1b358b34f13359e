/*
 * Declares named, typed keys for actions a node can expose, such as clicks, scrolling, selection,
 * text editing, expanding and paging. Each key pairs a name with its action's lambda signature,
 * and every action lambda returns a Boolean. All keys except customActions are built with
 * ActionMerge.mergePolicy().
 */
package app

public object ShowText {
  /**
   * The action receives a mutable-free List of LayoutResult as its only argument.
   */
  public val getTextLayoutResult: ValueKey<Action<(List<LayoutResult>) -> Boolean>> =
      ValueKey("GetTextLayoutResult",ActionMerge.mergePolicy())

  public val onClick: ValueKey<Action<() -> Boolean>> = ValueKey("OnClick",ActionMerge.mergePolicy())

  public val onLongClick: ValueKey<Action<() -> Boolean>> =
      ValueKey("OnLongClick",ActionMerge.mergePolicy())

  /**
   * The action takes two Float arguments, unlike setProgress, which takes one.
   */
  public val scrollBy: ValueKey<Action<(Float,Float) -> Boolean>> =
      ValueKey("ScrollBy",ActionMerge.mergePolicy())

  public val scrollToIndex: ValueKey<Action<(Int) -> Boolean>> =
      ValueKey("ScrollToIndex",ActionMerge.mergePolicy())

  public val setProgress: ValueKey<Action<(Float) -> Boolean>> =
      ValueKey("SetProgress",ActionMerge.mergePolicy())

  /**
   * The action takes two Int arguments followed by a Boolean.
   */
  public val setSelection: ValueKey<Action<(Int,Int,Boolean) -> Boolean>> =
      ValueKey("SetSelection",ActionMerge.mergePolicy())

  public val setText: ValueKey<Action<(AnnotatedText) -> Boolean>> =
      ValueKey("SetText",ActionMerge.mergePolicy())

  public val copyText: ValueKey<Action<() -> Boolean>> = ValueKey("CopyText",ActionMerge.mergePolicy())

  public val cutText: ValueKey<Action<() -> Boolean>> = ValueKey("CutText",ActionMerge.mergePolicy())

  public val pasteText: ValueKey<Action<() -> Boolean>> = ValueKey("PasteText",ActionMerge.mergePolicy())

  public val expand: ValueKey<Action<() -> Boolean>> = ValueKey("Expand",ActionMerge.mergePolicy())

  public val collapse: ValueKey<Action<() -> Boolean>> = ValueKey("Collapse",ActionMerge.mergePolicy())

  public val dismiss: ValueKey<Action<() -> Boolean>> = ValueKey("Dismiss",ActionMerge.mergePolicy())

  public val requestFocus: ValueKey<Action<() -> Boolean>> =
      ValueKey("RequestFocus",ActionMerge.mergePolicy())

  /**
   * Holds a plain list rather than an Action, and is the only key here built without a merge
   * policy, using ValueKey's one-argument form.
   */
  public val customActions: ValueKey<List<CustomAction>> = ValueKey("CustomActions")

  /**
   * The four paging keys share the same no-argument signature and differ only by name.
   */
  public val pageUp: ValueKey<Action<() -> Boolean>> = ValueKey("PageUp",ActionMerge.mergePolicy())

  public val pageLeft: ValueKey<Action<() -> Boolean>> = ValueKey("PageLeft",ActionMerge.mergePolicy())

  public val pageDown: ValueKey<Action<() -> Boolean>> = ValueKey("PageDown",ActionMerge.mergePolicy())

  public val pageRight: ValueKey<Action<() -> Boolean>> = ValueKey("PageRight",ActionMerge.mergePolicy())
}
