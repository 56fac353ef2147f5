/*
 * Holds an animation spec, an alignment, a size lambda and a clip flag, compared field by field,
 * so two instances built from equal parts count as equal and hash alike.
 */
package app.ui.compose;

import app.ui.w_2;

public final class ChangeSizeData {
    public final z0.c_2 alignment;
    public final kk.c_2 size;
    public final w_2 animationSpec;
    public final boolean clip;
    public ChangeSizeData(w_2 animationSpec, z0.c_2 alignment, kk.c_2 size, boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChangeSizeData)) return false;
        ChangeSizeData changeSize = (ChangeSizeData) o;
        return ef.a_2.c(this.alignment, changeSize.alignment) && ef.a_2.c(this.size, changeSize.size) && ef.a_2.c(this.animationSpec, changeSize.animationSpec) && this.clip == changeSize.clip;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in the order alignment, size, animation spec,
        // clip. Because equals compares the same four fields, equal objects get equal hashes.
        return Boolean.hashCode(this.clip) + ((this.animationSpec.hashCode() + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ")";
    }
}
