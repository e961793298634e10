package melvorix.com.utils;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

import java.util.List;

public class CenteredPickingFlickScrollPane extends PickingFlickScrollPane {
	
	public CenteredPickingFlickScrollPane(){
		super(null,null);
	}
	
	public CenteredPickingFlickScrollPane(Actor widget) {
		super(widget,null);
	}
	
	public CenteredPickingFlickScrollPane(Actor widget, String stylename){
		super(widget,stylename);
	}
	
	/**
	 * Snaps so the picked actor, the one under the pane's centre, ends up centred in the pane. It
	 * only runs strictly inside the scroll range, so at either end the position is left as it is.
	 */
	protected void scrollToPicked(){
		if((amountX<maxX)&&(amountX>0)){
			if(widget instanceof Table){
				Table myTable = (Table) widget;
				List<Actor> tableActors = myTable.getActors();
				int sumOfActors = 0;
				int actorId = 0;
				for(Actor actor:tableActors){	
					if(amountX+width*0.5>(sumOfActors+actor.width)){
						sumOfActors+=actor.width;
						actorId++;
					}
					else{
						break;
					}
				}
				picked=tableActors.get(actorId);
				// The target puts the picked actor's left edge (width - picked.width)/2 in from
				// the pane's left edge. For example, a 400 wide pane and a 100 wide actor give an
				// offset of 150.
				pickDifferenceX=sumOfActors-amountX-(width-picked.width)/2;
				// -1 is the "no slide pending" marker read by act(), so an exact zero is stored as
				// -1.
				if(pickDifferenceX==0) pickDifferenceX=-1;
				// Clamped to 0..maxX, so the first and last actors cannot be centred past the
				// scroll range.
				pickAmountX=MathUtils.clamp(sumOfActors-(width-picked.width)/2,0,maxX);
			}

		}
	}
	

}
