/*
 * Represents one player at the table: for remote players it draws the display name and a profile
 * picture, and it animates that player's hands of cards. The picture is fetched on a background
 * thread and published through the volatile region field that draw reads. throwHand fills
 * throwHandGroup with one hand, which doHandWinningAnimation and doHandCollectAnimation then
 * animate away, so throwHand runs first. Hands recorded in lostHandIndex are drawn gray by later
 * showHand calls, and most methods call getStage(), so the actor must already be on a stage.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.StreamUtils;
import com.nj.kitti.Assets;
import com.nj.kitti.Constants;
import com.nj.kitti.KittiGameData;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.cards.Cards;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

public class PlayerActor extends Actor {

	Texture playerImage;
	volatile TextureRegion playerImageTextureRegion;
	Image doneImage;
	

	public IPlayer player;
	KittiGameData gameData;


	ArrayList<Group> cardGroup;
	Group throwHandGroup;
	ArrayList<Integer> lostHandIndex;
	
	public PlayerActor(IPlayer player, KittiGameData gameData) {
		this.doneImage = new Image(Assets.instance.textures.done);
		this.cardGroup = new ArrayList<Group>();
		this.throwHandGroup = new Group();
		this.lostHandIndex = new ArrayList<Integer>(3);
		this.player = player;
		downloadProfilePictureAndCacheit();
		this.gameData = gameData;
		this.setName(this.player.getId());
		 for(int i = 0; i<3; i++){
	       	cardGroup.add(i, new Group());
			 }
		 setSize(250, 200);
	}

	public void downloadProfilePictureAndCacheit() {
		new Thread(new Runnable() {

			// Reads the response into out and returns the byte count, or 0 on any exception or
			// when the buffer fills; the caller treats 0 as no picture, so with the 200 KB buffer
			// anything of 204800 bytes or more is dropped.
			private int download(byte[] out, String url) {
				InputStream in = null;
				int offset = 0;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
					conn.setDoInput(true);
					conn.setDoOutput(false);
					conn.setUseCaches(true);
					conn.connect();
					in = conn.getInputStream();
					while (true) {
						// a full buffer means the picture is too large to load
						if (offset == out.length)
							return 0;
						int length = in.read(out, offset, out.length - offset);
						if (length == -1)
							break;
						offset += length;
					}
				} catch (Exception ex) {
					return 0;
				}
				finally {
					StreamUtils.closeQuietly(in);
				}
				return offset;
			}

			@Override
			public void run() {
			

				if (player.getPictureUri()!=null) {
					byte[] bytes = new byte[200 * 1024];
					final int numBytes = download(bytes, player.getPictureUri());
					if (numBytes == 0) return;

					// Decoding happens on the worker thread, but the Texture must be created on
					// the GL thread, hence postRunnable; the pixmap is disposed once uploaded.
					final Pixmap pixmap = new Pixmap(bytes, 0, numBytes);
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							playerImage = new Texture(pixmap);
							playerImageTextureRegion = new TextureRegion(playerImage);
							pixmap.dispose();
							act(0);
						}
					});
				} else {
					// Without a URI the picture comes from the preloaded map keyed by player id;
					// this write happens on the worker thread, which is why the field is volatile.
					playerImageTextureRegion = Assets.instance.textures.playersPicture.get(player.getId());
				}
			}
		}).start();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
	     batch.setColor(this.getColor().r, this.getColor().g, this.getColor().b, this.getColor().a);
	     if(!player.isLocal()){
		     float width = 100;
			 float height =  100;
			 // The name is shifted left by half its length plus 10 and drawn 10 below the actor,
			 // so a 6-letter name starts at x - 13; the 100 by 100 picture is centred on x.
			 Assets.instance.fonts.fontSize10.draw(batch, player.getDisplayName(), getX() - player.getDisplayName().length()/2 - 10, getY()-10);
			 if(playerImageTextureRegion!=null){
			    	batch.draw(playerImageTextureRegion,getX()-width/2,getY(), getOriginX(), getOriginY(), width, height, getScaleX(), getScaleY(), getRotation());
			 } 
	     }
		super.draw(batch, parentAlpha);
	}

	public void hasFinishedCardArrangement() {
		if(player.isPacked()){
			Color color = this.getColor();
			color.a = 0.3f;
			this.setColor(color);
		}
		doneImage.setPosition(getX() - getWidth()/2, getY());
		getStage().addActor(doneImage);
		
	}

	public void showHand(int index) {
		
	if(!player.isPacked()){
		Group cardGroup = this.cardGroup.get(index);
		Vector2 cardGroupPosition = new Vector2(getX(), getY()-80);
		
		if(player.isLocal()){
			cardGroupPosition = new Vector2(30, 30);
		}
		// Each hand sits 20 pixels below the previous one: hand 2 is 40 below the base point,
		// which is 80 under the actor, or fixed at (30, 30) for the local player.
		float positionY = index*20;
		
		cardGroup.setSize(200, 50);
		cardGroup.setOrigin(cardGroupPosition.x, cardGroupPosition.y-positionY);
		cardGroup.setPosition(cardGroupPosition.x, cardGroupPosition.y-positionY);
		 
		 boolean lostHand = lostHandIndex.contains(index);
		 
		 Gdx.app.log("KITTI","showing hand for  actor"+player.getDisplayName()+ " at position"+cardGroupPosition);
		 int counterX = 0;
		 for(Cards c : player.getHandList().get(index).getCards()){
			 CardActor cardActor  = new CardActor(c);
			 cardActor.setSize(45, 55);
			 
			 if(lostHand){
				 cardActor.setColor(Color.GRAY);
			 }
			 cardActor.setPosition(counterX, 0);
			 // Fade time scales with seat position: position 0 appears at once, position 2 takes
			 // 0.6 seconds.
			 cardActor.addAction(Actions.fadeIn(0.3f*player.getPosition(), Interpolation.linear));
			 Gdx.app.log("KITTI","showing card for  actor"+player.getDisplayName()+ " at position"+cardActor.getX()+":"+cardActor.getY());
		     cardGroup.addActor(cardActor);
		     counterX=counterX+20;
		 }
		 getStage().addActor(cardGroup);
	}
	}

	public void doHandWinningAnimation(int handRound) {
		throwHandGroup.addAction(Actions.sequence(Actions.delay(0.8f), Actions.removeActor()));
		Image star = new Image(Assets.instance.textures.star);
		// Stars for successive rounds line up 32 pixels apart, round 0 at x - 32, round 1 at x and
		// round 2 at x + 32, each 100 above the actor and spinning twice at 2 seconds per turn.
		star.setPosition(this.getX() -32 + handRound*32, this.getY()+100);
		star.setSize(32, 32);
		star.addAction(Actions.repeat(2, Actions.rotateBy(360, 2, Interpolation.circle)));
		
		getStage().addActor(star);
	}

	public void doHandCollectAnimation(int handIndex, PlayerActor winnerActor) {
		
		 // Any actor other than the winner records the hand as lost, including every actor when
		 // winnerActor is null.
		 if(!this.equals(winnerActor)){
			 lostHandIndex.add(handIndex);
		 }
		 // With no winner the thrown cards spin once and vanish; otherwise they fly to the
		 // winner's position and are removed half a second after arriving.
		 if(winnerActor == null){
			 for(Actor newCardActor : throwHandGroup.getChildren()){
		        newCardActor.addAction(Actions.sequence(Actions.rotateBy(360, 0.2f, Interpolation.circle),Actions.delay(0.5f), Actions.removeActor(newCardActor)));
		   	    }
		 }else{
			 for(Actor newCardActor : throwHandGroup.getChildren()){
			        newCardActor.addAction(Actions.sequence(Actions.moveTo(winnerActor.getX(), winnerActor.getY(), 0.3f, Interpolation.linear), Actions.delay(0.5f), Actions.removeActor(newCardActor)));
			   	    }
		 }
	}

	public void doLoserAnimation() {
		
		 doneImage.remove();
	}

	public void getActorReadyForPlay() {
		doneImage.remove();
	}

	public void throwHand(int index, float delay) {
		// Cleared before the packed check, so a packed player's old thrown cards go and nothing
		// new is shown.
		throwHandGroup.clear();
	if(!player.isPacked()){
		
		 Random rand = new Random();
		 int counter = 0;
		float rotationStart = 15;
		
		Map<Integer, Vector2> playerCardShowPosition = Constants.PlayerCardShowPositions.get(gameData.Players.size());
		Vector2 cardshowPosition = playerCardShowPosition.get(player.getPosition());
		
		for(Cards c : player.getHandList().get(index).getCards()){
			CardActor cardActor  = new CardActor(c);
			Color color = cardActor.getColor();
			color.a = 0;
			cardActor.setColor(color);
			cardActor.setPosition(this.getX(), this.getY());
			// Successive cards are rotated 15, 0, -15 degrees and so on, fanning the hand.
			cardActor.setRotation(rotationStart);
			rotationStart=rotationStart-15;
			cardActor.scaleBy(0.4f);
			 Gdx.app.log("KITTI","showing card for  actor"+player.getDisplayName()+ " at position"+cardActor.getX()+":"+cardActor.getY());
		     // Each card starts invisible at the actor, waits delay seconds, fades in over 0.1
		     // seconds, then slides to the show spot offset 15 pixels per card while its scale
		     // drops at once by 0.8 and 0.9; with the earlier +0.4 the net change is -0.4 across
		     // and -0.5 down.
		     cardActor.addAction(Actions.sequence(Actions.delay(delay), Actions.fadeIn(0.1f), Actions.parallel(Actions.moveTo(cardshowPosition.x + counter, cardshowPosition.y, 0.3f, Interpolation.linear), Actions.scaleBy(-0.8f, -0.9f))));
		     counter=counter+15;
	     	 throwHandGroup.addActor(cardActor);
		}
		getStage().addActor(throwHandGroup);
	  }	
	}

	public void removeThrownCards() {
	}

}
