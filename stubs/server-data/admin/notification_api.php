{"application_data":[
 {"name":"player","app_name":"MAX Player","package_name":"com.example.maxplayer","short_disc":"4K HD Video Player All Format","logo":"images/player_logo.png","promo":"images/player_promo.png","download":"10M+","rate":"4.5"},
 {"name":"lock","app_name":"Lock Screen","package_name":"com.example.lockscreen","short_disc":"Pattern Keypad App Security","logo":"images/lock_logo.png","promo":"images/lock_promo.png","download":"1M+","rate":"4.1"}
]}
