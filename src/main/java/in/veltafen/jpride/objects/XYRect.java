/*
 * Mutable rectangle with public fields, used for bounds and overlap tests. intersects only tests;
 * intersect and overlap shrink this rectangle in place.
 */
package in.veltafen.jpride.objects;

public class XYRect { 
	public int x,y,width,height;

	/**
	 * Hold the last overlap size computed by intersect.
	 */
	int overLappWidth;
	int overlappHeight;
	
	public XYRect(XYRect rect) {
		this(rect.x,rect.y,rect.width,rect.height);
	}
	
	public XYRect(int x,int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}	
	
	public boolean intersects(XYRect xyRect){
	      int xl = Math.max(x, xyRect.x);
	      int xr  = Math.min(x+width,xyRect.x+xyRect.width);
	      // Edges that only touch count as no overlap; (0,0,10,10) and (10,0,5,5) give xl = xr =
	      // 10, so false.
	      if(xl >= xr) {
	          return false;
	      }
	      int yt = Math.max(y, xyRect.y);
	      int yb = Math.min(y+height,xyRect.y+xyRect.height);
	      if (yt >= yb) {
	          return false;
	      }
	      return true;
	}
	
	public void intersect(XYRect xyRect){
		if(xyRect.x +width> x + width&& xyRect.y + height > y + height){
			overLappWidth=x+width-xyRect.x;
			width=overLappWidth;

			overlappHeight=y+height-xyRect.y;
			height=overlappHeight;
		}else{
			// Otherwise xyRect starts at, left of or above this rect: the overlap runs between the
			// inner edges.
			overLappWidth=Math.min(x+width,xyRect.x+xyRect.width)-Math.max(x,xyRect.x);
			width=overLappWidth;

			overlappHeight=Math.min(y+height,xyRect.y+xyRect.height)-Math.max(y,xyRect.y);
			height=overlappHeight;			
		}
	}

	/**
	 * Clips this rectangle to the common area; with no overlap, width or height comes out zero or
	 * negative.
	 */
	public void overlap(XYRect xyRect){
		int xl = Math.max(x, xyRect.x);
		int yt = Math.max(y, xyRect.y);
		int xr  = Math.min(x+width,xyRect.x+xyRect.width);
		int yb = Math.min(y+height,xyRect.y+xyRect.height);
		this.x=xl;
		this.y=yt;
		width = xr-x;
		height = yb-y;
	}
}
