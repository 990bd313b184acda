/*
 * Card sprite image set; the given image path goes unchanged to the ImageSet constructor.
 */
package com.norbenor.app.common.data.models.ui.config;

import com.norbenor.base.data.entities.models.ImageSet;

public class CardsSetSpritesModel extends ImageSet {

  public CardsSetSpritesModel(String pathToImage) {
    super(pathToImage);
  }
}
