package com.gs.handphonecleaner.ui.tabhome.battery

/**
 * Every field defaults to zero and is filled from one battery broadcast; technology may stay null
 * when that extra is absent.
 */
data class Battery (var status:Int=0,// charging status
                    var health:Int=0,//physical state
                    var level:Int=0,// current charge level
                    var scale:Int=0,// maximum charge level
                    var plugged:Int=0,// plug
                    var voltage:Int=0,// voltage
                    var temperature:Int=0,// temperature
                    var technology:String?="",// battery technology
)
