/*
 * Scripts a two-stage card layout animation by queuing per-frame operations on the CardProcess
 * first list. showMatrix labels the four sprites with ids and slides three of them down for a
 * fixed number of frames, then hands off to move2. move2 converges sprites 1 and 2 horizontally
 * while spreading 0 and 3. When they meet, it adds text labels, computes maxuy and fires
 * makedMatrix. Each queued operation removes itself once its stage ends, and painter list slots 0
 * to 3 must hold Sprites throughout.
 */
package oms.mmc.model;

import android.graphics.Canvas;

import jason.animat.frame.Painter;
import jason.animat.frame.Sprite;
import jason.animat.frame.TextPainter;
import jason.animat.util.Operatable;

import oms.mmc.fortunetelling.R;

public class CardMatrix {
	public float maxuy;
	public float maxdy;
	public float unit;
	public int cardCount;
	public int request;
	protected CardProcess cardProcess;
	/**
	 * Called once when the converging stage finishes, without a null check, so it must be assigned
	 * before that stage completes.
	 */
	public Operatable.FreeOperate<Canvas> makedMatrix;

	public CardMatrix(CardProcess cp) {
		this.cardProcess = cp;
		// All movement is measured in units of card width / 80. A 160 px wide card gives unit 2,
		// so a 9-unit step moves 18 px.
		unit=cp.card.getWidth()/80f;
		cardCount=4;
		request=20;
	}

	/**
	 * Queues the second stage: each frame moves sprite 1 right by 3 units and sprite 2 left by 3,
	 * while sprites 0 and 3 drift outward by 1 unit. It repeats until sprite 1's centre reaches
	 * sprite 2's.
	 */
	private void move2() {
		cardProcess.getFirstList().add(new Operatable.FreeOperate<Canvas>() {
			@Override
			public <F> F frOperate(Canvas ob) {
				Sprite sp1 = ((Sprite) cardProcess.getPainterList().get(1)),
						sp2 = ((Sprite) cardProcess.getPainterList().get(2));
				sp1.getMatrix().postTranslate(3 * unit, 0);
				sp2.getMatrix().postTranslate(-3 * unit, 0);
				
				Sprite sp0 = ((Sprite) cardProcess.getPainterList().get(0)),
						sp3 = ((Sprite) cardProcess.getPainterList().get(3));
				sp0.getMatrix().postTranslate(-1 * unit, 0);
				sp3.getMatrix().postTranslate(1 * unit, 0);
				// The 6-unit closing step per frame can overshoot, so sprite 1's x is snapped onto
				// sprite 2's before the labels are placed.
				if (sp1.getcX() >= sp2.getcX()) {
					sp1.setcX(sp2.getcX());
					showText();
					// Integer division comes first. At a height of 800 px, 800/24 = 33 and 33*13 =
					// 429; with sprite 3 at y 300 that gives 129, which is clamped to 0, while at
					// y 500 it gives -71.
					int limitY=cardProcess.getDisplayMetrics().heightPixels/24*13;
					maxuy=limitY-sp3.getcY();
					if(maxuy>0){
						maxuy=0;
					}
					makedMatrix.frOperate(ob);
					cardProcess.getFirstList().remove(this);
				}

				return null;
			}
		});
	}
	/**
	 * Picks each label by the sprite's id rather than its list position, so the ids set in
	 * showMatrix decide which text sits under which card.
	 */
	private void showText(){
		String[] stringText=new String[4];
		stringText[3]=cardProcess.getActivity().getResources().getString(R.string.emotion);
		stringText[2]=cardProcess.getActivity().getResources().getString(R.string.knowledge);
		stringText[1]=cardProcess.getActivity().getResources().getString(R.string.mind);
		stringText[0]=cardProcess.getActivity().getResources().getString(R.string.heart);
		TextPainter.defaultPaint.setColor(cardProcess.getActivity().getResources().getColor(R.drawable.darkblue));
		for(int j=0;j<4;j++){
			Painter painter=cardProcess.getPainterList().get(j);
			// Each label goes one card width below its sprite's centre. The four TextPainters are
			// appended after the sprites, so indices 0 to 3 still refer to the sprites.
			cardProcess.getPainterList().add(new TextPainter(stringText[painter.getId()], painter.getcX(), painter.getcY()+cardProcess.card.getWidth(), cardProcess.getActivity(),true));
		}
	}

	/**
	 * The id mapping is position 0→2, 1→0, 2→1 and 3→3. That mapping feeds showText's label
	 * lookup.
	 */
	public void showMatrix() {
		((Sprite) cardProcess.getPainterList().get(0))
				.setId(2);
		((Sprite) cardProcess.getPainterList().get(3))
				.setId(3);
		((Sprite) cardProcess.getPainterList().get(1))
				.setId(0);
		((Sprite) cardProcess.getPainterList().get(2))
				.setId(1);
		cardProcess.getFirstList().add(new Operatable.FreeOperate<Canvas>() {
			// Starting at 40 and decremented before the test, this yields 39 frames of vertical
			// movement and a 40th frame that switches stages. The post window still shifts up by
			// one unit on all 40 frames.
			int time = 40;

			@Override
			public <F> F frOperate(Canvas ob) {
				time--;
				cardProcess
						.setPostWindowXY(
								0,
								cardProcess.getPostWindowY() - 1*unit);
				// Over 39 frames, sprites 0 and 3 travel 351 units down and sprite 2 travels 195
				// units, while sprite 1 stays put.
				if (time > 0) {
					((Sprite) cardProcess.getPainterList().get(2)).getMatrix()
							.postTranslate(0, 5 * unit);
					((Sprite) cardProcess.getPainterList().get(3)).getMatrix()
							.postTranslate(0, 9 * unit);
					((Sprite) cardProcess.getPainterList().get(0)).getMatrix()
							.postTranslate(0, 9 * unit);
				} else {
					move2();
					cardProcess.getFirstList().remove(this);
				}

				return null;
			}
		});
	}
}
