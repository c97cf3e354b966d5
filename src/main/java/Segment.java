// One step of an exercise animation: frames cut from one image.
public final class Segment {
    private int imageId;
    // per part: x, y, width, height, xOffset, yOffset, flip
    private int[][] parts;

    public Segment(int imageId, int partCount) {
        this.imageId = imageId;
        // Slots stay null until setPart fills them, and draw reads every slot, so each part from 1
        // to partCount must be set before draw.
        this.parts = new int[partCount][];
    }

    // part counts from 1; flip 1 mirrors the frame left to right
    public final void setPart(int part, int x, int y, int width, int height, int xOffset, int yOffset, int flip) {
        this.parts[part - 1] = new int[]{x, y, width, height, xOffset, yOffset, flip};
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final void draw(SpriteSheet spriteSheet) {
        // Parts are drawn in index order, which is the order of their part numbers.
        for (int i = 0; i < this.parts.length; ++i) {
            int[] part = this.parts[i];
            if (part[6] == 1) {
                spriteSheet.drawMirrored(this.imageId, part[0], part[1], part[2], part[3], part[4], part[5], 1);
            } else {
                spriteSheet.drawFrame(this.imageId, part[0], part[1], part[2], part[3], part[4], part[5]);
            }
        }
    }
}
