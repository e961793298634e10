/*
 * Extends the flick scroll pane so that, after a fling dies out or a touch lifts with no velocity,
 * it picks the child of the table nearest the horizontal scroll position and slides amountX to
 * that child. scrollToPicked sets the target and the signed distance. Later act frames then move
 * amountX toward the target until it is reached or passed, and then clear pickDifferenceX to -1.
 */
package melvorix.com.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

public class PickingFlickScrollPane extends FlickScrollPane {
	
	protected Actor picked;
	
	/**
	 * The value -1 means no slide is pending, so a real distance of exactly -1 would also stop the
	 * slide.
	 */
	protected float pickDifferenceX = -1; 
	protected float pickAmountX;
	private float pickAmountY;
	
	/**
	 * This is set during a fling so the snap runs once, on the first frame after the fling ends.
	 */
	private boolean waitForStop=false;
	
	public PickingFlickScrollPane(){
		super(null,null);
	}
	
	public PickingFlickScrollPane(Actor widget) {
		super(widget,null);
	}
	
	public PickingFlickScrollPane(Actor widget, String stylename){
		super(widget,stylename);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);

		if (flingTimer > 0) {
			waitForStop=true;
			// alpha falls linearly from 1 to 0, so the fling eases out.
			float alpha = flingTimer / flingTime;
			amountX -= velocityX * alpha * delta;
			amountY -= velocityY * alpha * delta;
			clamp();
			if (amountX == -overscrollDistance) velocityX = 0;
			if (amountX >= maxX + overscrollDistance) velocityX = 0;
			if (amountY == -overscrollDistance) velocityY = 0;
			if (amountY >= maxY + overscrollDistance) velocityY = 0;
			flingTimer -= delta;
		}else{
			// With velocityX at zero, a later touchUp snaps at once instead of waiting for a
			// fling.
			velocityX = 0;
			if(waitForStop){
				scrollToPicked();
				waitForStop=false;
			}
		}

		// The spring-back and the pick slide run only when no finger is panning, so they never
		// fight a drag.
		if (overscroll && !gestureDetector.isPanning()) {
			if (amountX < 0) {
				// The pull speed is overscrollSpeedMin at the edge and reaches overscrollSpeedMax
				// once the pane is overscrollDistance past it.
				amountX += (overscrollSpeedMin + (overscrollSpeedMax - overscrollSpeedMin) * -amountX / overscrollDistance)
					* delta;
				if (amountX > 0) amountX = 0;
			} else if (amountX > maxX) {
				amountX -= (overscrollSpeedMin + (overscrollSpeedMax - overscrollSpeedMin) * -(maxX - amountX) / overscrollDistance)
					* delta;
				if (amountX < maxX) amountX = maxX;
			}
			if (amountY < 0) {
				amountY += (overscrollSpeedMin + (overscrollSpeedMax - overscrollSpeedMin) * -amountY / overscrollDistance)
					* delta;
				if (amountY > 0) amountY = 0;
			} else if (amountY > maxY) {
				amountY -= (overscrollSpeedMin + (overscrollSpeedMax - overscrollSpeedMin) * -(maxY - amountY) / overscrollDistance)
					* delta;
				if (amountY < maxY) amountY = maxY;
			}
			// slide towards the picked actor until its position is reached
			if (pickDifferenceX != -1) {
				// The speed grows as the gap closes. With 140 left the speed is halfway between
				// min and max, with 70 left it is max, and below 70 it is faster still.
				float diff = (overscrollSpeedMin + (overscrollSpeedMax - overscrollSpeedMin)
						* 70 / Math.abs(pickDifferenceX)) * delta;
				if (pickDifferenceX > 0) {
					amountX += diff;
					pickDifferenceX -= diff;
					// On overshoot the position is clamped exactly to the target and the slide
					// ends.
					if (pickDifferenceX < 0 || amountX >= pickAmountX) {
						pickDifferenceX = -1;
						amountX = pickAmountX;
					}
				} else if (pickDifferenceX < 0) {
					amountX -= diff;
					pickDifferenceX += diff;
					if (pickDifferenceX > 0 || amountX <= pickAmountX) {
						pickDifferenceX = -1;
						amountX = pickAmountX;
					}
				}
			}
		}
	}

	@Override
	public void touchUp (float x, float y, int pointer){
		super.touchUp(x, y, pointer);
		// If the lift started a fling, act snaps once the fling ends.
		if(velocityX == 0){
			Gdx.app.log("touchup", "scrolltopick");
			scrollToPicked();
		}

	}
	
	/**
	 * This rounds to the nearest left edge. For widths 100, 100 and 100 with amountX 160, the loop
	 * passes 50 and 150 but not 250, so the third actor is picked, the distance is 40 and the
	 * target is 200.
	 */
	protected void scrollToPicked(){
		if(widget instanceof Table){
			Table myTable = (Table) widget;
			int sumOfActors = 0;
			int actorId = 0;
			for(Actor actor:myTable.getActors()){	
				if(amountX>(sumOfActors+actor.width*0.5)){
					sumOfActors+=actor.width;
					actorId++;
				}
				else{
					break;
				}
			}
			// Past the last actor's midpoint, or with no actors, there is none to slide to.
			if(actorId==myTable.getActors().size()) return;
			picked=myTable.getActors().get(actorId);
			pickDifferenceX=sumOfActors-amountX;
			// A zero distance means the actor is already aligned, so no slide is started.
			if(pickDifferenceX==0) pickDifferenceX=-1;
			pickAmountX=sumOfActors;
		}
	}
	
	public Actor getPicked(){
		return picked;
	}
	

}
