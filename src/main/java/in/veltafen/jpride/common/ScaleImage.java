package in.veltafen.jpride.common;

import javax.microedition.lcdui.Image;

public class ScaleImage {

    public ScaleImage() {
    }
    /**
     * Nearest-neighbour scaling: each new pixel copies the old pixel at the proportional position,
     * so no blending occurs. A zero new width or height divides by zero in the loops, and
     * Image.createRGBImage rejects non-positive sizes.
     */
    public static Image CreateScaledImage(Image imgOldImage,int iNewWidth,int iNewHeight) throws IllegalArgumentException { 
    int iOldWidth, iOldHeight;  //old image height & width
    int yy;     //current row in the new image
    int xx;     //current column in the new image
    int dy;     //proportional row in the old image
    int dx;     //proportional column in the old image
    int [] iOldRGBArray,iNewRGBArray;
    iOldWidth = imgOldImage.getWidth();
    iOldHeight = imgOldImage.getHeight();

    //get the image RGB data as a 1D array
    iOldRGBArray = new int[iOldWidth * iOldHeight];
    imgOldImage.getRGB(iOldRGBArray, 0, iOldWidth, 0, 0, iOldWidth, iOldHeight);

    //loop through the pixels, copying them 
    //proportionally to the new image
    iNewRGBArray = new int[iNewWidth*iNewHeight];
    for (yy = 0; yy < iNewHeight; yy++) {
        // Integer division keeps dy below iOldHeight, for example yy=9, old 20, new 10 gives
        // dy=18.
        dy = (yy * (iOldHeight)) / iNewHeight;
        for (xx = 0; xx < iNewWidth; xx++) {
            dx = (xx * (iOldWidth)) / iNewWidth;
            iNewRGBArray[iNewWidth*yy+xx]=  iOldRGBArray[iOldWidth*dy+dx];

        } //next pixel in new row
    } //next row

    //copy it to the new image data
    return Image.createRGBImage(iNewRGBArray,iNewWidth,iNewHeight,true);
}
    }
