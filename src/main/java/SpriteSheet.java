/*
 * Draws onto a Graphics supplied through setGraphics, using images that are loaded lazily and
 * cached by id. "/image.dat" holds an int count N, N+1 offsets and a byte blob, and image id spans
 * blob bytes frameOffsets[id] up to frameOffsets[id+1]. An id with no bytes there falls back to
 * "/<id>.png". The mirror helpers draw the image in one-pixel strips clipped to the target area.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet {
  private boolean keepImageData;
  private Graphics graphics;
  protected Image[] images;
  private int[] frameOffsets;
  private byte[] imageData;

  protected SpriteSheet(short maxSprites) {
    images = new Image[maxSprites];
    // Reads only the offset table here; the blob is read when the first packed image is decoded.
    loadOffsets();
  }

  private void loadOffsets() {
    try {
      DataInputStream dis = Storage.openResource("/image.dat");

      if (dis != null) {
        frameOffsets = new int[dis.readInt() + 1];

        for (int i = 0; i < frameOffsets.length; i++) {
          frameOffsets[i] = dis.readInt();
        }

        dis.close();
      }

    } catch (Exception e) {
    }

  }

  public final void loadImage(int id) {
    // With count 2 and offsets [0, 120, 300], id 1 decodes the 180 bytes from 120, while an empty
    // span or an id past the table uses the PNG.
    if (frameOffsets != null && id < frameOffsets.length - 1
        && frameOffsets[id + 1] - frameOffsets[id] > 0) {
      loadImageData();

      images[id] = Image.createImage(imageData, frameOffsets[id],
          frameOffsets[id + 1] - frameOffsets[id]);

      // keepImageData is never set here, so the blob is dropped after each decode and the next
      // packed load rereads the file.
      if (!keepImageData) {
        imageData = null;
      }
    } else {
      try {
        images[id] = Image.createImage(new StringBuffer("/").append(id)
            .append(".png").toString());

      } catch (Exception e) {
      }
    }
  }

  private Image getImage(int id) {
    // The slot stays null if both the packed and PNG loads fail.
    if (images[id] == null) {
      loadImage(id);
    }

    return images[id];
  }

  public final int imageWidth(int id) {
    return getImage(id).getWidth();
  }

  public final int imageHeight(int id) {
    return getImage(id).getHeight();
  }

  public final void clearImages() {
    for (int i = 0; i < images.length; i++) {
      images[i] = null;
    }

  }

  protected final void setGraphics(Graphics g) {
    graphics = g;
  }

  public final void drawImage(int id, int x, int y) {
    // Anchor 0 is treated by MIDP as top-left.
    graphics.drawImage(getImage(id), x, y, 0);
  }

  public final void drawFrame(int id, int x, int y, int w, int h, int xOffset,
      int yOffset) {
    setClip(x, y, w, h);
    drawImage(id, x + xOffset, y + yOffset);
  }

  public final void drawRect(int x, int y, int width, int height) {
    graphics.drawRect(x, y, width, height);
  }

  public final void fillRect(int x, int y, int width, int height) {
    graphics.fillRect(x, y, width, height);
  }

  public final void setClip(int x, int y, int w, int h) {
    graphics.setClip(x, y, w, h);
  }

  public final void resetClip() {
    // Widens the clip to a 1000 by 1000 area from the current origin.
    graphics.setClip(0, 0, 1000, 1000);
  }

  public final void setRgbColor(int red, int green, int blue) {
    graphics.setColor(red, green, blue);
  }

  public final void setColor(int value) {
    graphics.setColor(value);
  }

  public final void drawLine(int x1, int y1, int x2, int y2) {
    graphics.drawLine(x1, y1, x2, y2);
  }

  public final void translate(int x, int y) {
    graphics.translate(x, y);
  }

  public final void drawMirrored(int id, int x, int y, int w, int h, int xOffset,
      int yOffset, int mirror) {
    switch (mirror) {
    case 0:
      drawImage(id, x + xOffset, y + yOffset);
      break;

    // Horizontal flip: column i is clipped to one pixel at x+i, with the image drawn so that the
    // pixel comes from source column w-1-i; for w=4, i=0 shows column 3.
    case 1:
      for (int i = 0; i < w; i++) {
        drawFrame(id, x + i, y, 1, h, i - w + 1 + xOffset, yOffset);
      }

      break;

    // Vertical flip, done the same way row by row.
    case 2:
      for (int i = 0; i < h; i++) {
        drawFrame(id, x, y + i, w, 1, xOffset, i - h + 1 + yOffset);
      }

      break;
    }

    // Case 0 draws under whatever clip was already set, while every case leaves the clip at the
    // target area.
    setClip(x, y, w, h);
  }

  public final void drawMirroredImage(int id, int x, int y, int mirror) {
    // The caller's clip is saved first, because drawMirrored changes it.
    int baseX = graphics.getClipX();
    int baseY = graphics.getClipY();
    int baseWidth = graphics.getClipWidth();
    int baseHeight = graphics.getClipHeight();
    drawMirrored(id, x, y, imageWidth(id), imageHeight(id), 0, 0, mirror);
    setClip(baseX, baseY, baseWidth, baseHeight);
  }

  private void loadImageData() {
    if (imageData == null) {
      try {
        DataInputStream dis = Storage.openResource("/image.dat");
        // Rereads the header from the start of the stream, so the blob read that follows begins
        // just after the offsets.
        frameOffsets = new int[dis.readInt() + 1];

        for (int j = 0; j < frameOffsets.length; j++) {
          frameOffsets[j] = dis.readInt();
        }

        // The last offset is the blob length, so offsets index straight into imageData.
        imageData = new byte[frameOffsets[frameOffsets.length - 1]];
        dis.readFully(imageData);
        dis.close();

      } catch (Exception e) {
      }
    }
  }
}
