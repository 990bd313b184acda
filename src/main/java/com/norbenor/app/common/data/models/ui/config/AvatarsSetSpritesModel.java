/*
 * Avatar sprite image set; the given image path goes unchanged to the ImageSet constructor.
 */
package com.norbenor.app.common.data.models.ui.config;

import com.norbenor.base.data.entities.models.ImageSet;

public class AvatarsSetSpritesModel extends ImageSet {

  public AvatarsSetSpritesModel(String pathToImage) {
    super(pathToImage);
  }
}
