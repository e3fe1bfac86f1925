// Stand-in for an AppLovin SDK internal (an ad object handed to an ad transform); a type only.
package com.applovin.impl;

public class y4_2 {
}
