/*
 * Loads and caches the game's images, sprites and tiled layers on first request. Each getter
 * checks its field, builds the object from a resource path only when the field is null, and
 * returns the same instance afterwards, so every caller holding this object shares one sprite's
 * position and frame state. When Image.createImage throws IOException the field stays null and the
 * exception reaches the caller, so a later call tries again. Sprites are cut from their image in
 * fixed frame sizes and given an explicit frame sequence; the int tables are exposed as public
 * fields.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public final class SpriteAssets {
	private Image shadow2Image;
	private Sprite shadow2Sprite;
	/**
	 * Each single-entry frame sequence {0} keeps a sprite on its first frame, even if its image
	 * holds more frames.
	 */
	private int shadow2Frames[] = new int[] {0
	};
	private Image shadow1Image;
	private Sprite shadow1Sprite;
	private int shadow1Frames[] = new int[] {0
	};
	private Image shadow4Image;
	private Sprite shadow4Sprite;
	private int shadow4Frames[] = new int[] {0
	};
	private Image shadow5Image;
	private Sprite shadow5Sprite;
	private int shadow5Frames[] = new int[] {0
	};
	/*
	 * Ve cay
	 */
	private Image treeTileImage;
	/**
	 * Two independent layers built from one shared tile image, so each can be placed at its own
	 * position.
	 */
	private TiledLayer treeLayer;
	private TiledLayer treeLayer2;
	/*
	 * ve con tro chon nhan vat
	 */
	private Image arrowImage;
	private Sprite arrowSprite;
	public int[] arrowFrames =new int[] {
		0
	};
	/*
	 * MAN HINH NEN
	 */
	private Image menuImage;
	private Sprite menuSprite;   
	private int menuFrames[] = new int[] {0
	};
	private Image personImage;
	private Image person2Image;
	private Sprite person2Sprite;
	/**
	 * Five entries all pointing at frame 0: nextFrame steps through five positions, yet every step
	 * shows the same frame.
	 */
	private int person2Frames[] = new int[] {0
		,0,0,0,0
	};
	private Sprite personSprite;
	private int personFrames[] = new int[] {0
	};
	private Image girlImage;
	private Image boyImage;
	
	private Image girl128Image;
	private Image boy128Image;
	
	private Image notebookImage;
	private Sprite notebookSprite;
	private int notebookFrames[] = new int[] {0
	};
	
	private Image loadingImage;
	private Sprite loadingSprite;
	private int loadingFrames[] = new int[] {0
	};
	
	private Image fruit128Image;
	
	//	MAN HINH CHON NHAN VAT	
	private Image bgCharacterImage;
	private Sprite bgCharacterSprite;
	private int bgCharacterFrames[] = new int[] {0
	};
	
	/**
	 * Frame indices 0 through 10, eleven entries in order.
	 */
	public int[] sequenceFrames = new int[] {0,1,2,3,4,5,6,7,8,9,10};
	
	private Image fountainMachineImage;
	private Image fountainImage;
	private Image fountain128Image;
	private Image fountainMachine128Image;
	/*
	 * CHON NHAN VAT		
	 */
	public int[] gridColumns=new int[] {
		0,0,0
		,1,1,1
		,2,2,2
		,3,3,3	
		};
		/**
		 * Twelve entries aligned with gridColumns: rows alternate 0 and 1 in blocks of three, so
		 * index 6 gives column 2, row 0.
		 */
		public int[] gridRows=new int[] {
		0,0,0
		,1,1,1
		,0,0,0
		,1,1,1	
		};
		/**
		 * Eleven entries, one fewer than gridColumns and gridRows; it ends with 0 then 3.
		 */
		public int[] gridLayout=new int[] {
		0,0,0
		,1,1,1
		,2,2,2
		,0,3	
		};	

	/**
	 * Loads nothing; every resource is created on its first getter call.
	 */
	public SpriteAssets() {
		
	}	

	public final Image getFountainMachine128Image() throws IOException {
		if (fountainMachine128Image == null) {
			fountainMachine128Image = Image.createImage("/mayphunnuoc128.png");
		}
		return fountainMachine128Image;
	}

	public final Image getFountain128Image() throws IOException {
		if (fountain128Image == null) {
			fountain128Image = Image.createImage("/phunnuoc128.png");
		}
		return fountain128Image;
	}

	public final Image getFountainMachineImage() throws IOException {
		if (fountainMachineImage == null) {
			fountainMachineImage = Image.createImage("/mayphunnuoc.png");
		}
		return fountainMachineImage;
	}

	public final Image getFountainImage() throws IOException {
		if (fountainImage == null) {
			fountainImage = Image.createImage("/phunnuoc.png");
		}
		return fountainImage;
	}
	/**
	 * chon nhan vat
	 */
	public final Sprite getBgCharacterSprite() throws IOException {
		// The image is cached separately from the sprite, so a failure in the Sprite constructor
		// leaves the image loaded for the next attempt.
		if (bgCharacterSprite == null) {
			
			if (bgCharacterImage == null) {
				bgCharacterImage = Image.createImage("/BGchonnhanvat.png");
			}
			
			// Frames are 128 by 106 pixels; the image width and height must be exact multiples of
			// these or the constructor throws IllegalArgumentException.
			bgCharacterSprite = new Sprite(bgCharacterImage, 128, 106);
			
			bgCharacterSprite.setFrameSequence(bgCharacterFrames);
			
			
		}
		return bgCharacterSprite;
	}
	/**
	 * chon nhan vat
	 */
	public final Image getArrowImage() throws IOException {
		if (arrowImage == null) {
			arrowImage = Image.createImage("/muitenchonnhanvat.png");
		}
		return arrowImage;
	}
	/**
	 * chon nhan vat
	 */
	public final Sprite getArrowSprite() throws IOException {
		if (arrowSprite == null) {
			
			// Goes through getArrowImage, so this sprite and getArrowImage use one Image object.
			arrowSprite = new Sprite(getArrowImage(), 20, 20);
			
			arrowSprite.setFrameSequence(arrowFrames);
			
			
		}
		return arrowSprite;
	}
	/*
	 * Tai anh cho man hinh nen
	 */
	public final Sprite getMenuSprite() throws IOException {
		if (menuSprite == null) {
			
			if (menuImage == null) {
				menuImage = Image.createImage("/menu.png");
			}
			
			// Frame size 240 by 320, the same as the loading sprite below.
			menuSprite = new Sprite(menuImage, 240, 320);
			
			menuSprite.setFrameSequence(menuFrames);
			
			
		}
		return menuSprite;
	}

	public final Image getFruit128Image() throws IOException {
		if (fruit128Image == null) {
			fruit128Image = Image.createImage("/lfruit128.png");
		}
		return fruit128Image;
	}
	/*
	 * Tai anh cho man hinh Loading
	 */
	public final Sprite getLoadingSprite() throws IOException {
		if (loadingSprite == null) {
			
			if (loadingImage == null) {
				loadingImage = Image.createImage("/nenLoading.png");
			}
			
			loadingSprite = new Sprite(loadingImage, 240, 320);
			
			loadingSprite.setFrameSequence(loadingFrames);
			
			
		}
		return loadingSprite;
	}
	/*
	 * Tai anh cho Notebook
	 */
	public final Sprite getNotebookSprite() throws IOException {
		if (notebookSprite == null) {
			
			if (notebookImage == null) {
				notebookImage = Image.createImage("/notebook.png");
			}
			
			notebookSprite = new Sprite(notebookImage, 137, 182);
			
			notebookSprite.setFrameSequence(notebookFrames);
			
			
		}
		return notebookSprite;
	}

	public final Image getGirl128Image() throws IOException {
		if (girl128Image == null) {
			girl128Image = Image.createImage("/girl128.png");
		}
		return girl128Image;
	}

	public final Image getBoy128Image() throws IOException {
		if (boy128Image == null) {
			boy128Image = Image.createImage("/boy128.png");
		}
		return boy128Image;
	}

	public final Image getBoyImage() throws IOException {
		if (boyImage == null) {
			boyImage = Image.createImage("/boy.png");
		}
		return boyImage;
	}

	public final Image getGirlImage() throws IOException {
		if (girlImage == null) {
			girlImage = Image.createImage("/girl.png");
		}
		return girlImage;
	}

	public final Sprite getPersonSprite() throws IOException {
		if (personSprite == null) {
			
			if (personImage == null) {
				personImage = Image.createImage("/daunguoi.png");
			}
			
			// The person and person2 sprites share the 33 by 30 frame size but use different
			// images and frame sequences.
			personSprite = new Sprite(personImage, 33, 30);
			
			personSprite.setFrameSequence(personFrames);
			
			
		}
		return personSprite;
	}


	public final Sprite getPerson2Sprite() throws IOException {
		if (person2Sprite == null) {
			
			if (person2Image == null) {
				person2Image = Image.createImage("/daunguoi2.png");
			}
			
			person2Sprite = new Sprite(person2Image, 33, 30);
			
			person2Sprite.setFrameSequence(person2Frames);
			
			
		}
		return person2Sprite;
	}

	/**
	 * Private: reached only through the two tree layer getters, which load the tile image once
	 * between them.
	 */
	private Image getTreeTileImage() throws IOException {
		if (treeTileImage == null) {
			treeTileImage = Image.createImage("/hangCay.png");
		}
		return treeTileImage;
	}


	public final TiledLayer getTreeLayer() throws IOException {
		if (treeLayer == null) {
			
			// One column by twelve rows of 20 by 21 pixel tiles, so the layer covers 20 by 252
			// pixels.
			treeLayer = new TiledLayer(1, 12, getTreeTileImage(), 20, 21);
			// Tile index 1 is the first tile of the image; 0 would leave a cell empty.
			int[][] data = new int[][] {  
					{1},  
					{1},  
					{1},  
					{1},  
					{1},  
					{1}, 
					{1}, 
					{1}, 
					{1}, 
					{1},  
					{1}, 
					{1} };
					int w = data[0].length;
					int h = data.length;
					
					// Walks rows then columns, matching data[y][x] to setCell(x, y).
					for (int y = 0; y < h; y++) {

						for (int x = 0; x < w; x++) {

							treeLayer.setCell(x, y, data[y][x]);
						}
					}
					
					
		}
		return treeLayer;
	}

	public final TiledLayer getTreeLayer2() throws IOException {
		if (treeLayer2 == null) {
			
			// Same layout as getTreeLayer, built as a separate object.
			treeLayer2 = new TiledLayer(1, 12, getTreeTileImage(), 20, 21);
			int[][] data = new int[][] {  
					{1},  
					{1},  
					{1},  
					{1},  
					{1},  
					{1}, 
					{1}, 
					{1}, 
					{1}, 
					{1},  
					{1}, 
					{1} };
					int w = data[0].length;
					int h = data.length;
					
					for (int y = 0; y < h; y++) {

						for (int x = 0; x < w; x++) {

							treeLayer2.setCell(x, y, data[y][x]);
						}
					}
					
					
		}
		return treeLayer2;
	}

	public final Sprite getShadow2Sprite() throws IOException {
		if (shadow2Sprite == null) {
			
			if (shadow2Image == null) {
				shadow2Image = Image.createImage("/bong2.png");
			}
			
			// Shadow sprites differ in frame size only: 60x31, 52x31, 40x19 and 46x22 for shadows
			// 2, 1, 4 and 5.
			shadow2Sprite = new Sprite(shadow2Image, 60, 31);
			
			shadow2Sprite.setFrameSequence(shadow2Frames);
			
			
		}
		return shadow2Sprite;
	}

	public final Sprite getShadow1Sprite() throws IOException {
		if (shadow1Sprite == null) {
			
			if (shadow1Image == null) {
				shadow1Image = Image.createImage("/bong1.png");
			}
			
			shadow1Sprite = new Sprite(shadow1Image, 52, 31);
			
			shadow1Sprite.setFrameSequence(shadow1Frames);
			
			
		}
		return shadow1Sprite;
	}

	public final Sprite getShadow4Sprite() throws IOException {
		if (shadow4Sprite == null) {
			
			if (shadow4Image == null) {
				shadow4Image = Image.createImage("/bong4.png");
			}
			
			shadow4Sprite = new Sprite(shadow4Image, 40, 19);
			
			shadow4Sprite.setFrameSequence(shadow4Frames);
			
			
		}
		return shadow4Sprite;
	}

	public final Sprite getShadow5Sprite() throws IOException {
		if (shadow5Sprite == null) {
			
			// If this resource is missing, createImage throws IOException, both fields stay null,
			// and the caller receives the exception.
			if (shadow5Image == null) {
				shadow5Image = Image.createImage("/bong5.png");
			}
			
			shadow5Sprite = new Sprite(shadow5Image, 46, 22);
			
			shadow5Sprite.setFrameSequence(shadow5Frames);
			
			
		}
		return shadow5Sprite;
	}
}
