/*
 * A container block rule for a tree parser. Non-blank lines continue the block when indented at
 * least minLevel columns, and blank lines continue it only once it has a child. A blank line seen
 * while the active rule's node is a ParagraphNode or HolderNode sets a flag, and canContain then
 * marks the parent GroupNode as not tight.
 */
package o;

public final class MarginLimitRule extends BaseRule {
   private final HolderNode holder = new HolderNode();
   private int minLevel;
   private boolean isFilterSpec;

   public MarginLimitRule(int owners) {
      this.minLevel = owners;
   }

   @Override
   public final boolean canContain(TreeNode filterSpec) {
      if (this.isFilterSpec) {
         TreeNode currFilterSpec = this.holder.getParent();
         if (currFilterSpec instanceof GroupNode) {
            ((GroupNode)currFilterSpec).tight = false;
         }
      }

      return true;
   }

   @Override
   public final TreeNode getNode() {
      return this.holder;
   }

   @Override
   public final boolean isContainer() {
      return true;
   }

   @Override
   public final ContinueResult tryContinue(LineState mark) {
      if (mark.isBlank()) {
         if (this.holder.firstChild != null) {
            TreeNode filterSpec = mark.getActiveRule().getNode();
            this.isFilterSpec = filterSpec instanceof ParagraphNode || filterSpec instanceof HolderNode;
            int layerIdx = mark.getContentIndex();
            return new ContinueAt(layerIdx, -1, false);
         } else {
            // A blank line before the block has any child ends it.
            return null;
         }
      } else {
         if (mark.getIndent() >= this.minLevel) {
            // Content resumes minLevel columns past the current column; e.g. column 2 and minLevel
            // 4 give 6.
            int frameIdx = mark.getColumn() + this.minLevel;
            return new ContinueAt(-1, frameIdx, false);
         }

         return null;
      }
   }
}
